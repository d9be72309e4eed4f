/*
 * Inputs the measure view reports: finger placement changes, a measured bpm, and the screen
 * starting or stopping.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure

sealed class MeasureEvent {
    data class FingerEvent(val exists: Boolean) : MeasureEvent()
    data class BpmEvent(val bpm: Int) : MeasureEvent()
    data class ScreenVisibilityEvent(val started: Boolean) : MeasureEvent()
}
