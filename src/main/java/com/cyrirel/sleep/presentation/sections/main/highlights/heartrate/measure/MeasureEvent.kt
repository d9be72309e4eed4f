package com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure

sealed class MeasureEvent {
    data class FingerEvent(val exists: Boolean) : MeasureEvent()
    data class Bpm(val bpm: Int) : MeasureEvent()
    data class ScreenVisibility(val started: Boolean) : MeasureEvent()
}
