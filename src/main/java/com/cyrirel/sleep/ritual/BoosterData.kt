/*
 * Gathers sound, meditation, breathing and alarm settings, the user profile, per-feature on/off
 * flags and a few counts into one immutable value.
 */
package com.cyrirel.sleep.ritual

import com.cyrirel.sleep.alarm.Alarm
import com.cyrirel.sleep.api.UserProfile
import com.cyrirel.sleep.breathing.BreathingConfig
import com.cyrirel.sleep.meditation.models.AlarmSound
import com.cyrirel.sleep.meditation.models.CurrentMeditation
import com.cyrirel.sleep.meditation.models.SleepSound

data class BoosterData(
    val alarmSounds: List<AlarmSound>,
    val selectedSleepSound: SleepSound,
    val user: UserProfile,
    val currentMeditation: CurrentMeditation,
    val breathingEnabled: Boolean,
    val meditationEnabled: Boolean,
    val calmingEnabled: Boolean,
    val voiceTrackingEnabled: Boolean,
    val breathingConfig: BreathingConfig,
    val alarms: List<Alarm>,
    val refreshHintCount: Int,
    val availableSoundsCount: Int,
    val availableMeditationsCount: Int
)
