/*
 * Holds the on/off state of each bedtime ritual step, together with the data those steps use, as
 * an immutable value. A first instance comes from from(BoosterData). Each user toggle goes through
 * a with...Enabled method, which returns a changed copy. update(prev, curr) merges fresh
 * BoosterData into the current toggles. Every change produces a new instance, so anyEnabled is
 * recomputed by the constructor each time.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import com.cyrirel.sleep.alarm.Alarm
import com.cyrirel.sleep.alarm.findRitualAlarm
import com.cyrirel.sleep.breathing.BreathingSettings
import com.cyrirel.sleep.meditation.models.CurrentMeditation
import com.cyrirel.sleep.meditation.models.SleepSound
import com.cyrirel.sleep.ritual.BoosterData

data class RitualStepsState(
    val breathingEnabled: Boolean,
    val meditationEnabled: Boolean,
    val calmingEnabled: Boolean,
    val voiceEnabled: Boolean,
    val currentMeditation: CurrentMeditation,
    val calmingSound: SleepSound,
    val calmingDuration: Long,
    val alarm: Alarm.Ritual,
    val breathingSettings: BreathingSettings

) {

    /**
     * Computed once per instance from the four step toggles; the alarm's enabled flag does not
     * count. copy() runs the constructor, so this value always matches the toggles of the copy.
     */
    val anyEnabled = breathingEnabled || meditationEnabled || calmingEnabled || voiceEnabled

    /**
     * Only the enabled flag of the ritual alarm changes; copy carries its other fields over.
     */
    fun withAlarmEnabled(isOn: Boolean): RitualStepsState {
        val updatedAlarm = alarm.copy(enabled = isOn)
        return copy(
            alarm = updatedAlarm
        )
    }

    fun withBreathingEnabled(isOn: Boolean): RitualStepsState {
        return copy(
            breathingEnabled = isOn
        )
    }

    fun withCalmingEnabled(isOn: Boolean): RitualStepsState {
        return copy(
            calmingEnabled = isOn
        )
    }

    fun withMeditationEnabled(isOn: Boolean): RitualStepsState {
        return copy(
            meditationEnabled = isOn
        )
    }

    fun withVoiceEnabled(isOn: Boolean): RitualStepsState {
        return copy(
            voiceEnabled = isOn
        )
    }

    // Toggles keep their current value unless the data behind them changed.
    fun update(prevData: BoosterData,
               currData: BoosterData
    ): RitualStepsState {
        val newDuration = currData.user.sleepTimer
        val meditation = currData.currentMeditation
        // The alarm is read again from the new alarm list on every update, so a change made with
        // withAlarmEnabled is replaced by whatever currData holds.
        val alarm = currData.alarms.findRitualAlarm()
        val breathingAudio = currData.breathingConfig.breathingSettings
        // Example: the user switched breathing off and the breathing settings in both snapshots
        // are equal, so breathingEnabled stays false. If the settings differ, the flag from
        // currData is used instead.
        val newBreathingEnabled = if (prevData.breathingConfig.breathingSettings != currData.breathingConfig.breathingSettings) {
            currData.breathingEnabled
        } else {
            breathingEnabled
        }

        val newCalmingEnabled = if (prevData.currentMeditation != currData.currentMeditation) {
            currData.calmingEnabled
        } else {
            meditationEnabled
        }
        val newMeditationEnabled = if (prevData.selectedSleepSound.id != currData.selectedSleepSound.id ||
                prevData.user.sleepTimer != currData.user.sleepTimer) {
            currData.meditationEnabled
        } else {
            calmingEnabled
        }
        // Sound, duration, meditation, alarm and breathing settings always come from currData.
        // voiceEnabled is not set here, so it keeps its current value.
        return copy(
            breathingEnabled = newBreathingEnabled,
            meditationEnabled = newCalmingEnabled,
            calmingEnabled = newMeditationEnabled,
            currentMeditation = meditation,
            calmingSound = currData.selectedSleepSound,
            calmingDuration = newDuration,
            alarm = alarm,
            breathingSettings = breathingAudio
        )
    }

    companion object {
        /**
         * Builds the first state straight from one BoosterData snapshot, with no previous data to
         * compare against.
         */
        fun from(boosterData: BoosterData): RitualStepsState {
            val alarm = boosterData.alarms.findRitualAlarm()
            return RitualStepsState(
                breathingEnabled = boosterData.breathingEnabled,
                meditationEnabled = boosterData.calmingEnabled,
                calmingEnabled = boosterData.meditationEnabled,
                voiceEnabled = boosterData.voiceTrackingEnabled,
                currentMeditation = boosterData.currentMeditation,
                calmingSound = boosterData.selectedSleepSound,
                calmingDuration = boosterData.user.sleepTimer,
                alarm = alarm,
                breathingSettings = boosterData.breathingConfig.breathingSettings
            )
        }
    }
}
