/*
 * Matches only the Empty breathing state, so BreathingPlayer's takeUntil ends its state stream
 * there.
 */
package com.cyrirel.sleep.presentation.sections.booster.playback

import com.cyrirel.sleep.breathing.BreathingState
import io.reactivex.functions.Predicate

internal object BreathingEndPredicate : Predicate<BreathingState> {
    override fun test(it: BreathingState): Boolean {
        return it is BreathingState.Empty
    }
}
