/*
 * Pairs a MainState with a Boolean, state first, with no other change.
 */
package com.cyrirel.sleep.presentation.sections.main

import io.reactivex.functions.BiFunction

class StateEnabledPairCombiner : BiFunction<MainState, Boolean, Pair<MainState, Boolean>> {
    override fun apply(t: MainState, u: Boolean) =
        t to u
}
