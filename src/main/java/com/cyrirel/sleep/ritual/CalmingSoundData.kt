/*
 * Holds calming-sound tabs, sounds, the current selection, subscription state and a Long timer.
 */
package com.cyrirel.sleep.ritual

import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.meditation.models.SleepSound
import com.cyrirel.sleep.meditation.models.SleepSoundsTab

/**
 * selectedSound is its own field, so nothing here requires it to appear in sounds.
 */
data class CalmingSoundData(
    val tabs: List<SleepSoundsTab>,
    val sounds: List<SleepSound>,
    val selectedSound: SleepSound,
    val subscriptionState: SubscriptionState,
    val timer: Long
)
