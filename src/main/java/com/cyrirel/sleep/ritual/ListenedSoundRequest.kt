/*
 * Links a ritual id to the sleep sound that was listened to.
 */
package com.cyrirel.sleep.ritual

import com.cyrirel.sleep.meditation.models.SleepSound

data class ListenedSoundRequest(
    val ritualId: Long,
    val sound: SleepSound
)
