package com.cyrirel.sleep.presentation.sections.main

import com.cyrirel.sleep.stats.InAppReviewState
import io.reactivex.functions.BiFunction

// Drops the tick and keeps the state
class SessionWithTickCombiner : BiFunction<Long, InAppReviewState, InAppReviewState>  {
    /**
     * Any tick count, zero or large, returns the same state u unchanged.
     */
    override fun apply(t: Long, u: InAppReviewState): InAppReviewState {
        return u
    }

}
