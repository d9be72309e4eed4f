/*
 * Turns a tab into a boolean that is true only for highlights, instead of filtering the other tabs
 * out.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.presentation.sections.main.MainView
import io.reactivex.functions.Function

object IsHighlightsTabMapper :
    Function<MainView.Tab, Boolean> {
    override fun apply(it: MainView.Tab): Boolean = it == MainView.Tab.HIGHLIGHTS
}
