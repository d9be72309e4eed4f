package com.cyrirel.sleep.presentation.sections.schedule.settings

import l.c.a.h_2

sealed class ScheduleSettingsState {

    object Empty : ScheduleSettingsState()

    data class Content(val bedTime: h_2, val wakeTime: h_2) : ScheduleSettingsState()

}
