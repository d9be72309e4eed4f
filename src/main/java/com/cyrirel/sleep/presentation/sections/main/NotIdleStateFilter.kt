/*
 * Passes every MainState except the IdleState singleton, compared by equality.
 */
package com.cyrirel.sleep.presentation.sections.main

import io.reactivex.functions.Predicate

object NotIdleStateFilter: Predicate<MainState> {
    override fun test(it: MainState): Boolean = it != MainState.IdleState
}
