/*
 * Asks the view to refresh its tab on every emitted tab, without checking which tab arrived.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.presentation.sections.main.MainView
import io.reactivex.functions.Consumer

class HighlightsTabRefresher(private val view: HighlightsView) :
    Consumer<MainView.Tab> {
    override fun accept(t: MainView.Tab) {
        view.refreshTab()
    }
}
