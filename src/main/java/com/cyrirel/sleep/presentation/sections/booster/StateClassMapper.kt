/*
 * Maps a BreathingState to its runtime class, so states of one subtype compare equal whatever
 * their contents.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.breathing.BreathingState

object StateClassMapper : io.reactivex.functions.Function<BreathingState, Class<BreathingState>> {
    override fun apply(state: BreathingState): Class<BreathingState> {
        return state.javaClass
    }
}
