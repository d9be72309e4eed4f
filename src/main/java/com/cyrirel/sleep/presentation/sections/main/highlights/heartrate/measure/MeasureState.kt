package com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure

sealed class MeasureState {
    object IdleState : MeasureState()
    data class PlaceFinger(val showGuide: Boolean) : MeasureState()
    object ReadyState : MeasureState()
    data class Measuring(val timePassed: Long) : MeasureState()
    object FinishedState : MeasureState()
}
