/*
 * Computes booster service states as immutable copies. Each method takes the current state plus
 * one input and returns a new state via copy. Methods that accept the base BoosterServiceState
 * return any non-Active state unchanged. createBoosterState either builds the first Active state
 * from Idle or merges freshly loaded data into an existing Active state. The step-moving methods
 * switch among the Breathing, Sound, Meditation and Silence timers, and the apply methods fold in
 * playback snapshots, refresh results, data flags and tracker events.
 */
package com.cyrirel.sleep.presentation.sections.booster.service

import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.factory.screen.report.RefreshMeditationResult
import com.cyrirel.sleep.factory.screen.report.RefreshSoundResult
import com.cyrirel.sleep.core.feature.voice.TrackerState
import com.cyrirel.sleep.alarm.findTodayAlarm
import com.cyrirel.sleep.breathing.BreathingConfig
import com.cyrirel.sleep.breathing.BreathingState
import com.cyrirel.sleep.meditation.models.CurrentMeditation
import com.cyrirel.sleep.meditation.models.SleepSound
import com.cyrirel.sleep.ritual.BoosterData
import com.cyrirel.sleep.ritual.Navigation
import com.cyrirel.sleep.presentation.sections.booster.playback.PlayerContract

class BoosterStateReducer {

    fun createBoosterState(
        state: BoosterServiceState,
        boosterData: BoosterData,
        playerState: PlayerState,
        clock: org.threeten.bp.Clock,
        voiceAvailable: Boolean
    ): BoosterServiceState.Active {
        // Entries are added in the fixed order Back, Forward, Up; for example, with breathing off
        // and calming and meditation on, the list is [Forward, Up]. The same list also seeds the
        // tracking status.
        val navigation = mutableListOf<Navigation>()
        if (boosterData.breathingEnabled) {
            navigation.add(Navigation.Back)
        }
        if (boosterData.calmingEnabled) {
            navigation.add(Navigation.Forward)
        }
        if (boosterData.meditationEnabled) {
            navigation.add(Navigation.Up)
        }
        val sound = boosterData.selectedSleepSound
        val meditation = boosterData.currentMeditation
        // Used only when a fresh state is built: a hint count of 2 gives false and 3 gives true.
        val showRefreshHint = boosterData.refreshHintCount >= 3
        return when (state) {

            BoosterServiceState.Idle -> {
                // A fresh session starts on an idle breathing step, not playing, with zero refresh
                // clicks and with the used sets seeded with the current sound id and meditation
                // key. Voice tracking needs both the user setting and voiceAvailable.
                BoosterServiceState.Active(
                    playerState = playerState,
                    user = boosterData.user,
                    selectedSound = sound,
                    currentMeditation = meditation,
                    alarms = boosterData.alarms,
                    todayAlarm = boosterData.alarms.findTodayAlarm(true, clock),
                    breathingConfig = boosterData.breathingConfig,
                    stepConfigList = navigation,
                    step = StepTimer.Breathing(
                        BreathingState.Idle,
                        boosterData.breathingConfig
                    ),
                    isPlaying = false,
                    usedCalmingSounds = setOf(sound.id),
                    usedMeditations = setOf(meditation.sound.key),
                    isVoiceTrackingEnabled = boosterData.voiceTrackingEnabled && voiceAvailable,
                    trackingState = BoosterStatus.createStatus(boosterData, navigation),
                    refreshClickCount = 0,
                    showRefreshBtns = showRefreshHint,
                    soundsRefreshActive = boosterData.availableSoundsCount > 1,
                    meditationsRefreshActive = boosterData.availableMeditationsCount > 1
                )
            }
            is BoosterServiceState.Active -> {

                // Keeps step, playerState, meditation, breathing config, used sets, click count
                // and refresh flags. It overwrites the sound, user, alarms, navigation and voice
                // flag, and always shows the refresh buttons whatever the hint count.
                val newState = state.copy(
                    selectedSound = sound,
                    user = boosterData.user,
                    alarms = boosterData.alarms,
                    todayAlarm = boosterData.alarms.findTodayAlarm(true, clock),
                    stepConfigList = navigation,
                    isVoiceTrackingEnabled = boosterData.voiceTrackingEnabled && voiceAvailable,
                    showRefreshBtns = true,
                )

                // A second copy is needed so onServiceState sees the merged fields rather than the
                // old ones.
                newState.copy(trackingState = newState.trackingState.onServiceState(newState))
            }
        }
    }

    fun selectSound(
        state: BoosterServiceState,
        selectedSound: SleepSound
    ): BoosterServiceState {
        return if (state is BoosterServiceState.Active) {
            val sounds = state.usedCalmingSounds.toMutableSet()
            // Because usedCalmingSounds is a set, reselecting a sound adds no duplicate.
            sounds.add(selectedSound.id)
            state.copy(selectedSound = selectedSound, usedCalmingSounds = sounds)
        } else {
            state
        }
    }

    fun applyPlaybackOptions(
        state: BoosterServiceState.Active,
        it: PlayerContract.PlayerSnapshot,
        isPlaying: Boolean
    ): BoosterServiceState {
        return state.copy(
            playerState = it.playerState,
            step = it.step,
            isPlaying = it.isPlaying || isPlaying,
            showRefreshBtns = true
        )
    }

    fun moveToTimerStep(state: BoosterServiceState): BoosterServiceState {
        return if (state is BoosterServiceState.Active) {
            // Returning the state unchanged keeps the elapsed meditation progress; otherwise a new
            // timer starts at 0 with the meditation sound's duration.
            if (state.step is StepTimer.Meditation) {
                state
            } else {
                val sound = state.currentMeditation.meditationSound
                state.copy(
                    step = StepTimer.Meditation(
                        0,
                        sound.duration
                    )
                )
            }
        } else {
            state
        }
    }

    fun moveToVolumeStep(state: BoosterServiceState): BoosterServiceState {
        return if (state is BoosterServiceState.Active) {
            if (state.step is StepTimer.Sound) {
                /* all good*/
                state
            } else {
                // The new Sound timer starts at 0 and runs to the user's sleepTimer, the value
                // that updatePosition writes.
                state.copy(
                    step = StepTimer.Sound(0, state.user.sleepTimer)
                )
            }
        } else {
            state
        }
    }

    fun moveToSoundStep(state: BoosterServiceState): BoosterServiceState {
        return if (state is BoosterServiceState.Active) {
            if (state.step is StepTimer.Breathing) {
                /* all good on same step*/
                state
            } else {
                // Switches to a Breathing step reset to BreathingState.Idle with the current
                // breathing config.
                state.copy(
                    step = StepTimer.Breathing(
                        BreathingState.Idle,
                        state.breathingConfig
                    )
                )
            }
        } else {
            state
        }
    }

    fun moveToEmptyStep(state: BoosterServiceState): BoosterServiceState {
        timber.log.Timber.d("selectEmptyStep $state")
        return if (state is BoosterServiceState.Active) {
            // Applied unconditionally, so repeating the call yields an equal state.
            state.copy(step = StepTimer.Silence)
        } else {
            state
        }
    }

    fun updatePosition(state: BoosterServiceState.Active, position: Long): BoosterServiceState {
        // Stores the position as the user's sleepTimer, which later Sound steps read as their
        // second value.
        return state.copy(
            user = state.user.copy(sleepTimer = position)
        )
    }

    fun updateConfig(state: BoosterServiceState, config: BreathingConfig): BoosterServiceState {
        return if (state !is BoosterServiceState.Active) {
            state
        } else {
            (state.copy(breathingConfig = config))
        }
    }

    fun applyDataFlags(
        serviceState: BoosterServiceState.Active,
        data: BoosterData
    ): BoosterServiceState.Active {
        // Refresh is enabled only when more than one option exists; a count of 1 gives false.
        return serviceState.copy(
            soundsRefreshActive = data.availableSoundsCount > 1,
            meditationsRefreshActive = data.availableMeditationsCount > 1
        )
    }

    fun selectMeditation(
        state: BoosterServiceState,
        currentMeditation: CurrentMeditation
    ): BoosterServiceState {
        return if (state !is BoosterServiceState.Active) {
            state
        } else {
            val sounds = state.usedMeditations.toMutableSet()
            // The meditation key joins the used set; an existing key leaves the set as it was.
            sounds.add(currentMeditation.sound.key)
            state.copy(
                currentMeditation = currentMeditation,
                usedMeditations = sounds
            )
        }
    }

    fun applySoundRefresh(
        serviceState: BoosterServiceState.Active,
        refreshSoundResult: RefreshSoundResult
    ): BoosterServiceState.Active {
        // The used set is replaced wholesale by the result's set rather than merged. Sound and
        // meditation refreshes share one click counter.
        return serviceState.copy(
            selectedSound = refreshSoundResult.currentSound,
            usedCalmingSounds = refreshSoundResult.usedSounds,
            refreshClickCount = serviceState.refreshClickCount + 1
        )
    }

    fun applyMeditationRefresh(
        serviceState: BoosterServiceState.Active,
        refreshMeditationResult: RefreshMeditationResult
    ): BoosterServiceState.Active {
        return serviceState.copy(
            currentMeditation = refreshMeditationResult.currentSound,
            usedMeditations = refreshMeditationResult.usedSounds,
            refreshClickCount = serviceState.refreshClickCount + 1
        )
    }

    fun applyBoosterData(
        state: BoosterServiceState.Active,
        data: BoosterData,
        clock: org.threeten.bp.Clock
    ): BoosterServiceState {
        // Only the alarm fields change, with today's alarm recomputed against the given clock.
        return state.copy(
            alarms = data.alarms,
            todayAlarm = data.alarms.findTodayAlarm(true, clock)
        )
    }

    fun applyTrackerEvents(state: BoosterServiceState.Active): BoosterServiceState {
        // Lets the tracking status react to the current service state without other field changes.
        return state.copy(trackingState = state.trackingState.onServiceState(state))
    }

    fun applyTrackerState(
        state: BoosterServiceState,
        trackerState: TrackerState
    ): BoosterServiceState {
        return if (state !is BoosterServiceState.Active) {
            state
        } else {
            // Tracker events reach the status only for Active states; Idle drops them.
            state.copy(trackingState = state.trackingState.onTrackerState(trackerState, state))
        }
    }

    fun resetConfig(state: BoosterServiceState.Active): BoosterServiceState.Active {
        // The nested copies turn off only voiceEnabled and leave every other breathing setting as
        // it was.
        return state.copy(
            breathingConfig = state.breathingConfig.copy(
                breathingSettings = state.breathingConfig.breathingSettings.copy(
                    voiceEnabled = false
                )
            )

        )
    }

}
