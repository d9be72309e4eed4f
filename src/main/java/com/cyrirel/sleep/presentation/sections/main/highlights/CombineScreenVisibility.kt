/*
 * Yields true only when the screen is started, the highlights tab is shown and the Hr highlights
 * state is HrEmpty; any failing condition gives false.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.presentation.sections.main.MainView
import io.reactivex.functions.Function3

class CombineScreenVisibility : Function3<Boolean, MainView.Tab, HrHighlightsState, Boolean> {
    override fun apply(started: Boolean, page: MainView.Tab, state: HrHighlightsState): Boolean {
        return started && page == MainView.Tab.HIGHLIGHTS && state is HrHighlightsState.HrEmpty
    }
}
