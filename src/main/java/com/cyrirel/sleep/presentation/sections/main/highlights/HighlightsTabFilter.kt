/*
 * Passes only the highlights tab value; every other main-view tab is filtered out.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.presentation.sections.main.MainView
import io.reactivex.functions.Predicate

object HighlightsTabFilter :
    Predicate<MainView.Tab> {
    override fun test(it: MainView.Tab): Boolean {
        return it == MainView.Tab.HIGHLIGHTS
    }
}
