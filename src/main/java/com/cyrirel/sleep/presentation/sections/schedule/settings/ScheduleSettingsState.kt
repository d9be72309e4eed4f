/*
 * Either Empty or Content, which carries the bed and wake times read from the profile.
 */
package com.cyrirel.sleep.presentation.sections.schedule.settings

import org.threeten.bp.LocalTime

sealed class ScheduleSettingsState {

    object Empty : ScheduleSettingsState()

    data class Content(val bedTime: LocalTime, val wakeTime: LocalTime) : ScheduleSettingsState()

}
