package com.cyrirel.sleep.presentation.sections.schedule.settings

import com.cyrirel.sleep.ui.base.MvpView
import l.c.a.h_2

interface ScheduleSettingsView : MvpView {

    fun showSchedule(bedTime: h_2?, wakeTime: h_2?)

    fun close()

}
