/*
 * Pairs currentMeditation.player, a MeditationVoiceKey, with isPlaying so both values travel
 * together in one emission from an active state.
 */
package com.cyrirel.sleep.presentation.sections.booster.service

import com.cyrirel.sleep.meditation.models.MeditationVoiceKey
import io.reactivex.functions.Function

object ModelAndFlagPairMapper :Function<BoosterServiceState.Active, Pair<MeditationVoiceKey, Boolean>>{
    override fun apply(t: BoosterServiceState.Active): Pair<MeditationVoiceKey, Boolean> {
        return t.currentMeditation.player to t.isPlaying
    }

}
