/*
 * Tests the MainState captured at construction and ignores the Boolean, so every value passes or
 * none does.
 */
package com.cyrirel.sleep.presentation.sections.main

import io.reactivex.functions.Predicate

internal class IsDisplayedEventFilter(private val state: MainState) : Predicate<Boolean> {
    override fun test(it: Boolean) =
        state is MainState.FinishedState || state is MainState.RitualState || state is MainState.MorningState
}
