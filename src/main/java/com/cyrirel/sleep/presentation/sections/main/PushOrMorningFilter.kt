/*
 * Passes FinishedState, MorningState and PushState; Loading, Idle and Ritual states are dropped.
 */
package com.cyrirel.sleep.presentation.sections.main

import io.reactivex.functions.Predicate

object PushOrMorningFilter: Predicate<MainState> {
    override fun test(it: MainState): Boolean =
        it is MainState.FinishedState || it is MainState.MorningState || it is MainState.PushState
}
