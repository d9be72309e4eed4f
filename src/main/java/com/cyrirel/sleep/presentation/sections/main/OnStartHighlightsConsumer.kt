/*
 * On each Unit event, switches the view to the HIGHLIGHTS tab.
 */
package com.cyrirel.sleep.presentation.sections.main

import io.reactivex.functions.Consumer

internal class OnStartHighlightsConsumer(private val view: MainView) :
    Consumer<Unit> {
    override fun accept(unit: Unit?) {
        view.selectTab(MainView.Tab.HIGHLIGHTS)
    }
}
