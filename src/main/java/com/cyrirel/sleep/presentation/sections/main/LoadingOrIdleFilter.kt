/*
 * Passes only LoadingState and IdleState; all other MainState values are dropped.
 */
package com.cyrirel.sleep.presentation.sections.main

import io.reactivex.functions.Predicate

object LoadingOrIdleFilter: Predicate<MainState> {
    override fun test(it: MainState): Boolean = it is MainState.LoadingState || it is MainState.IdleState
}
