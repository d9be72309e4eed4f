/*
 * Signals sent to the host: Idle when the screen is shown, and NextClick carrying the chosen
 * times.
 */
package com.cyrirel.sleep.di.setup

import org.threeten.bp.LocalTime

sealed class ScheduleEvent {
    object Idle : ScheduleEvent()
    data class NextClick(val bedTime: LocalTime, val wakeTime: LocalTime) : ScheduleEvent()
}
