/*
 * Bundles meditation tabs, sounds, the current selection and subscription state with narrator
 * sound levels keyed by meditation.
 */
package com.cyrirel.sleep.ritual

import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.meditation.models.CurrentMeditation
import com.cyrirel.sleep.meditation.models.Meditation
import com.cyrirel.sleep.meditation.models.MeditationKey
import com.cyrirel.sleep.meditation.models.MeditationSoundLevel
import com.cyrirel.sleep.meditation.models.MeditationSoundsTab

data class MeditationSoundData(
    val tabs: List<MeditationSoundsTab>,
    val sounds: List<Meditation>,
    val narrators: Map<MeditationKey, MeditationSoundLevel>,
    val selectedSound: CurrentMeditation,
    val subscriptionState: SubscriptionState,
    val defaultNarrator: MeditationSoundLevel
)
