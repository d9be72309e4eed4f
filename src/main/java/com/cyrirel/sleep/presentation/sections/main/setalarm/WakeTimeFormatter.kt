/*
 * Formats the half-hour window ending at a wake time as lowercase "start - end" text in US
 * twelve-hour form.
 */
package com.cyrirel.sleep.presentation.sections.main.setalarm

import java.util.Locale
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder

class WakeTimeFormatter {
    private val timeFormat = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
    private val amPmFormat = DateTimeFormatter.ofPattern("a", Locale.US)

    fun formatRange(wakeTime: LocalTime): String {
        // minusMinutes wraps past midnight. For 00:10 the start is 23:40, the markers differ, and
        // the result is "11:40 pm - 12:10 am".
        val startTime = wakeTime.minusMinutes(30)
        val startTimeAmPm = amPmFormat.format(startTime)
        val endTimeAmPm = amPmFormat.format(wakeTime)
        val formatter = DateTimeFormatterBuilder()
            .appendPattern("hh:mm")
        // the start time only shows its own am/pm marker when it differs from the wake time's
        if (startTimeAmPm != endTimeAmPm) {
            formatter.appendPattern(" a")
        }
        // For 07:00 this gives "06:30 - 07:00 am", since hh pads the hour to two digits.
        return "${formatter.toFormatter(Locale.US).format(startTime)} - ${timeFormat.format(wakeTime)}".toLowerCase(
            Locale.US
        )
    }
}
