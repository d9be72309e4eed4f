/*
 * Pairs a day of the week with whether the alarm rings that day.
 */
package com.cyrirel.sleep.presentation.sections.main.setalarm

import org.threeten.bp.DayOfWeek

data class AlarmDay(
        val dayOfWeek: DayOfWeek,
        val enabled: Boolean
)
