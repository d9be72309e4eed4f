package com.cyrirel.sleep.presentation.sections.main.setalarm

import java.util.Locale
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder

class WakeTimeFormatter {
    private val timeFormat = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
    private val amPmFormat = DateTimeFormatter.ofPattern("a", Locale.US)

    fun formatRange(wakeTime: LocalTime): String {
        val startTime = wakeTime.T(30)
        val startTimeAmPm = amPmFormat.b(startTime)
        val endTimeAmPm = amPmFormat.b(wakeTime)
        val formatter = DateTimeFormatterBuilder()
            .j("hh:mm")
        // the start time only shows its own am/pm marker when it differs from the wake time's
        if (startTimeAmPm != endTimeAmPm) {
            formatter.j(" a")
        }
        return "${formatter.E(Locale.US).b(startTime)} - ${timeFormat.b(wakeTime)}".toLowerCase(
            Locale.US
        )
    }
}
