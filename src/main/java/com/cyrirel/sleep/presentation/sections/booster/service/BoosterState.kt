/*
 * Models the booster service as either idle or one active session. Active bundles playback, the
 * chosen sound, the user, alarms, the current step timer, meditation, breathing setup, tracking
 * status and the refresh-button flags. Its derived properties read only playerState and step, so
 * they always agree with the fields they come from.
 */
package com.cyrirel.sleep.presentation.sections.booster.service

import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.alarm.Alarm
import com.cyrirel.sleep.breathing.BreathingConfig
import com.cyrirel.sleep.meditation.models.CurrentMeditation
import com.cyrirel.sleep.meditation.models.MeditationKey
import com.cyrirel.sleep.meditation.models.SleepSound
import com.cyrirel.sleep.ritual.Navigation
import com.cyrirel.sleep.api.UserProfile

/**
 * Sealed, so an exhaustive when over this type needs only the Idle and Active branches.
 */
sealed class BoosterServiceState {

    object Idle : BoosterServiceState()

    /**
     * As a data class, changes are made with copy, which leaves the earlier snapshot unchanged.
     * usedCalmingSounds and usedMeditations are sets, so a repeated id is stored once.
     */
    data class Active(
            val playerState: PlayerState,
            val selectedSound: SleepSound,
            val user: UserProfile,
            val alarms: List<Alarm>,
            val todayAlarm: Alarm?,
            val step: StepTimer,
            val currentMeditation: CurrentMeditation,
            val stepConfigList: List<Navigation>,
            val isPlaying: Boolean,
            val isVoiceTrackingEnabled: Boolean,
            val trackingState: BoosterStatus,
            val breathingConfig: BreathingConfig,
            val usedCalmingSounds: Set<Long>,
            val usedMeditations: Set<MeditationKey>,
            val refreshClickCount: Int,
            val showRefreshBtns:Boolean,
            val soundsRefreshActive:Boolean,
            val meditationsRefreshActive:Boolean,
                ) : BoosterServiceState() {
        // the player is still buffering the step's sound
        val isLoading: Boolean get() = playerState is PlayerState.SourcedState.Buffering
        // a sound is set up and not buffering any more
        val isReady: Boolean get() = playerState !is PlayerState.Idle && !isLoading
        // all steps are done: the session is in its silent part
        val isFinished: Boolean get() = step is StepTimer.Silence
    }

}
