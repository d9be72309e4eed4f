/*
 * Extracts currentMeditation.player, a MeditationVoiceKey, from an active booster state and
 * discards everything else that state holds.
 */
package com.cyrirel.sleep.presentation.sections.booster.service

import com.cyrirel.sleep.meditation.models.MeditationVoiceKey
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState.Active
import io.reactivex.functions.Function

object ModelMapper :Function<Active, MeditationVoiceKey>{
    override fun apply(t: Active): MeditationVoiceKey {
         return t.currentMeditation.player
    }

}
