/*
 * States of the measure screen: idle, place finger (optionally with the guide), ready, measuring
 * with elapsed time, and finished.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure

sealed class MeasureState {
    object IdleState : MeasureState()
    data class PlaceFingerState(val showGuide: Boolean) : MeasureState()
    object ReadyState : MeasureState()
    data class MeasuringState(val timePassed: Long) : MeasureState()
    object FinishedState : MeasureState()
}
