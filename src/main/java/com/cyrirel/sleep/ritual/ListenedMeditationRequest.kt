/*
 * Links a ritual id to the meditation that was listened to.
 */
package com.cyrirel.sleep.ritual

import com.cyrirel.sleep.meditation.models.CurrentMeditation

data class ListenedMeditationRequest(
    val ritualId: Long,
    val meditation: CurrentMeditation
)
