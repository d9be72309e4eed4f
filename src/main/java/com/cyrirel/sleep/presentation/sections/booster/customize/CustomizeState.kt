package com.cyrirel.sleep.presentation.sections.booster.customize

import com.cyrirel.sleep.presentation.sections.main.ritual.RitualStepsState
import com.cyrirel.sleep.ritual.BoosterData

/** State of the booster customization screen: the ritual steps built from the stored booster data. */
sealed class CustomizeState {

    object Initial : CustomizeState()

    data class Loaded(
        val data: BoosterData,
        val steps: RitualStepsState
    ) : CustomizeState()

    // Steps follow the stored data; a step the user toggled keeps its value while its content is unchanged
    fun withBoosterData(data: BoosterData): CustomizeState {
        return when (this) {
            Initial -> Loaded(data, RitualStepsState.from(data))
            is Loaded -> Loaded(data, steps.update(this.data, data))
        }
    }

    // The voice tracking switch
    fun withBoosterEnabled(isOn: Boolean): CustomizeState {
        return when (this) {
            Initial -> this
            is Loaded -> copy(steps = steps.withVoiceEnabled(isOn))
        }
    }

    // Voice tracking stays on only while the recording permission is granted
    fun withBoosterDataAndPermission(data: BoosterData, isAllowed: Boolean): CustomizeState {
        val state = withBoosterData(data) as Loaded
        return state.copy(steps = state.steps.withVoiceEnabled(state.steps.voiceEnabled && isAllowed))
    }
}
