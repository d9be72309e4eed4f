/*
 * Passes every MainState except RitualState, including the Idle and Loading states.
 */
package com.cyrirel.sleep.presentation.sections.main

import io.reactivex.functions.Predicate

object NotRitualFilter: Predicate<MainState> {
    override fun test(it: MainState): Boolean = it !is MainState.RitualState
}
