/*
 * Combines a heart-rate highlights state with a screen-started flag and returns the flag
 * unchanged, so the state never affects the result.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.BiFunction

object CombineScreenStarted: BiFunction<HrHighlightsState, Boolean, Boolean> {
    override fun apply(
        t1: HrHighlightsState,
        t2: Boolean
    ): Boolean {
        return selectScreenStarted(t1, t2)
    }


    private fun selectScreenStarted(state: HrHighlightsState, screenStarted: Boolean) =
        screenStarted

}
