/*
 * Drops FinishedState and IdleState; Loading, Ritual, Morning and Push states pass.
 */
package com.cyrirel.sleep.presentation.sections.main

import io.reactivex.functions.Predicate

object NotFinishedOrIdleFilter: Predicate<MainState> {
    override fun test(it: MainState): Boolean = it !is MainState.FinishedState && it !is MainState.IdleState
}
