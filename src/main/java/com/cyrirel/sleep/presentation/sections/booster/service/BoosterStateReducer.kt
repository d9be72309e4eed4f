package com.cyrirel.sleep.presentation.sections.booster.service

import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.factory.screen.report.RefreshMeditationResult
import com.cyrirel.sleep.factory.screen.report.RefreshSoundResult
import com.cyrirel.sleep.core.feature.voice.TrackerState
import com.cyrirel.sleep.core.model.alarm.findTodayAlarm
import com.cyrirel.sleep.breathing.BreathingConfig
import com.cyrirel.sleep.breathing.BreathingState
import com.cyrirel.sleep.meditation.models.CurrentMeditation
import com.cyrirel.sleep.meditation.models.SleepSound
import com.cyrirel.sleep.ritual.BoosterData
import com.cyrirel.sleep.ritual.Navigation
import com.cyrirel.sleep.presentation.sections.booster.playback.PlayerContract

class BoosterStateReducer {

    fun createBoosterState(
        state: BoosterState,
        boosterData: BoosterData,
        playerState: PlayerState,
        clock: org.threeten.bp.Clock,
        voiceAvailable: Boolean
    ): BoosterState.Active {
        val navigation = mutableListOf<Navigation>()
        if (boosterData.isBreathingEnabled) {
            navigation.add(Navigation.Back)
        }
        if (boosterData.isCalmingEnabled) {
            navigation.add(Navigation.Forward)
        }
        if (boosterData.isMeditationEnabled) {
            navigation.add(Navigation.Up)
        }
        val sound = boosterData.selectedSleepSound
        val meditation = boosterData.currentMeditation
        val showRefreshHint = boosterData.refreshHintCount >= 3
        return when (state) {

            BoosterState.Idle -> {
                BoosterState.Active(
                    playerState = playerState,
                    user = boosterData.user,
                    sound = sound,
                    currentMeditation = meditation,
                    alarms = boosterData.alarms,
                    nextAlarm = findTodayAlarm(boosterData.alarms, true, clock),
                    breathingConfig = boosterData.breathingConfig,
                    navigation = navigation,
                    step = StepTimer.Breathing(
                        BreathingState.Idle,
                        boosterData.breathingConfig
                    ),
                    playing = false,
                    playedSoundIds = setOf(sound.id),
                    playedMeditationIds = setOf(meditation.sound.image),
                    voiceEnabled = boosterData.isVoiceTrackingEnabled && voiceAvailable,
                    status = BoosterStatus.create(boosterData, navigation),
                    refreshCount = 0,
                    showRefreshHint = showRefreshHint,
                    showMeditationSwitch = boosterData.availableSoundsCount > 1,
                    showSleepSoundsSwitch = boosterData.availableMeditationsCount > 1
                )
            }
            is BoosterState.Active -> {

                val newState = state.copy(
                    sound = sound,
                    user = boosterData.user,
                    alarms = boosterData.alarms,
                    nextAlarm = findTodayAlarm(boosterData.alarms, true, clock),
                    navigation = navigation,
                    voiceEnabled = boosterData.isVoiceTrackingEnabled,
                    showRefreshHint = true,
                )

                newState.copy(status = newState.status.onServiceState(newState))
            }
        }
    }

    fun selectSound(
        state: BoosterState,
        selectedSound: SleepSound
    ): BoosterState {
        return if (state is BoosterState.Active) {
            val sounds = state.playedSoundIds.toMutableSet()
            sounds.add(selectedSound.id)
            state.copy(sound = selectedSound, playedSoundIds = sounds)
        } else {
            state
        }
    }

    fun applyPlaybackOptions(
        state: BoosterState.Active,
        it: PlayerContract.PlayerSnapshot,
        isPlaying: Boolean
    ): BoosterState {
        return state.copy(
            playerState = it.playerState,
            step = it.step,
            playing = it.isPlaying || isPlaying,
            showRefreshHint = true
        )
    }

    fun moveToTimerStep(state: BoosterState): BoosterState {
        return if (state is BoosterState.Active) {
            if (state.step is StepTimer.Meditation) {
                state
            } else {
                val sound = state.currentMeditation.meditationSound
                state.copy(
                    step = StepTimer.Meditation(
                        0,
                        sound2 = sound.availableOffline
                    )
                )
            }
        } else {
            state
        }
    }

    fun moveToVolumeStep(state: BoosterState): BoosterState {
        return if (state is BoosterState.Active) {
            if (state.step is StepTimer.Sound) {
                /* all good*/
                state
            } else {
                state.copy(
                    step = StepTimer.Sound(0, state.user.sleepTimer)
                )
            }
        } else {
            state
        }
    }

    fun moveToSoundStep(state: BoosterState): BoosterState {
        return if (state is BoosterState.Active) {
            if (state.step is StepTimer.Breathing) {
                /* all good on same step*/
                state
            } else {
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

    fun moveToEmptyStep(state: BoosterState): BoosterState {
        timber.log.Timber.d("selectEmptyStep $state")
        return if (state is BoosterState.Active) {
            state.copy(step = StepTimer.Silence)
        } else {
            state
        }
    }

    fun updatePosition(state: BoosterState.Active, position: Long): BoosterState {
        return state.copy(
            user = state.user.copy(sleepTimer = position)
        )
    }

    fun updateConfig(state: BoosterState, config: BreathingConfig): BoosterState {
        return if (state !is BoosterState.Active) {
            state
        } else {
            (state.copy(breathingConfig = config))
        }
    }

    fun applyDataFlags(
        serviceState: BoosterState.Active,
        data: BoosterData
    ): BoosterState.Active {
        return serviceState.copy(
            showMeditationSwitch = data.availableSoundsCount > 1,
            showSleepSoundsSwitch = data.availableMeditationsCount > 1
        )
    }

    fun selectMeditation(
        state: BoosterState,
        currentMeditation: CurrentMeditation
    ): BoosterState {
        return if (state !is BoosterState.Active) {
            state
        } else {
            val sounds = state.playedMeditationIds.toMutableSet()
            sounds.add(currentMeditation.sound.image)
            state.copy(
                currentMeditation = currentMeditation,
                playedMeditationIds = sounds
            )
        }
    }

    fun applySoundRefresh(
        serviceState: BoosterState.Active,
        refreshSoundResult: RefreshSoundResult
    ): BoosterState.Active {
        return serviceState.copy(
            sound = refreshSoundResult.currentSound,
            playedSoundIds = refreshSoundResult.usedSounds,
            refreshCount = serviceState.refreshCount + 1
        )
    }

    fun applyMeditationRefresh(
        serviceState: BoosterState.Active,
        refreshMeditationResult: RefreshMeditationResult
    ): BoosterState.Active {
        return serviceState.copy(
            currentMeditation = refreshMeditationResult.currentSound,
            playedMeditationIds = refreshMeditationResult.usedSounds,
            refreshCount = serviceState.refreshCount + 1
        )
    }

    fun applyBoosterData(
        state: BoosterState.Active,
        data: BoosterData,
        clock: org.threeten.bp.Clock
    ): BoosterState {
        return state.copy(
            alarms = data.alarms,
            nextAlarm = findTodayAlarm(data.alarms, true, clock)
        )
    }

    fun applyTrackerEvents(state: BoosterState.Active): BoosterState {
        return state.copy(status = state.status.onServiceState(state))
    }

    fun applyTrackerState(
        state: BoosterState,
        trackerState: TrackerState
    ): BoosterState {
        return if (state !is BoosterState.Active) {
            state
        } else {
            state.copy(status = state.status.onTrackerState(trackerState, state))
        }
    }

    fun resetConfig(state: BoosterState.Active): BoosterState.Active {
        return state.copy(
            breathingConfig = state.breathingConfig.copy(
                breathingSettings = state.breathingConfig.breathingSettings.copy(
                    voiceEnabled = false
                )
            )

        )
    }

}
