/*
 * What the schedule settings presenter needs from its screen: show both times and close.
 */
package com.cyrirel.sleep.presentation.sections.schedule.settings

import com.cyrirel.sleep.ui.base.MvpView
import org.threeten.bp.LocalTime

interface ScheduleSettingsView : MvpView {

    fun showSchedule(bedTime: LocalTime, wakeTime: LocalTime)

    fun close()

}
