package com.cyrirel.sleep.presentation.sections.main.setalarm

import java.util.Locale
import l.c.a.h_2
import l.c.a.v.b_2
import l.c.a.v.c_2

class WakeTimeFormatter {
    private val timeFormat = b_2.i("hh:mm a", Locale.US)
    private val amPmFormat = b_2.i("a", Locale.US)

    fun formatRange(wakeTime: h_2): String {
        val startTime = wakeTime.T(30)
        val startTimeAmPm = amPmFormat.b(startTime)
        val endTimeAmPm = amPmFormat.b(wakeTime)
        val formatter = c_2()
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
