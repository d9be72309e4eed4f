/*
 * Pairs the user's sleepTimer with the isPlaying flag, so one emission carries both values from an
 * active state.
 */
package com.cyrirel.sleep.presentation.sections.booster.service

import io.reactivex.functions.Function

object DurationAndFlagPairMapper :Function<BoosterServiceState.Active, Pair<Long, Boolean>>{
    override fun apply(t: BoosterServiceState.Active): Pair<Long, Boolean> {
        return t.user.sleepTimer to t.isPlaying
    }

}
