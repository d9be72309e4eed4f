/*
 * Maps each tab to true exactly when it is the highlights tab, and to false for every other tab.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.presentation.sections.main.MainView
import io.reactivex.functions.Function

internal object IsHighlightsPageMapper : Function<MainView.Tab, Boolean> {
    override fun apply(it: MainView.Tab): Boolean {
        return it == MainView.Tab.HIGHLIGHTS
    }
}
