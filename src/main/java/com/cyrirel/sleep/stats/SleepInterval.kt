package com.cyrirel.sleep.stats

import com.cyrirel.sleep.core.util.localTimeToHoursFloat
import com.cyrirel.sleep.core.util.toHoursFloat
import l.c.a.d_2
import l.c.a.f_2
import l.c.a.g_2

data class SleepInterval(
    val statsDate: f_2,
    val intervalStart: g_2,
    val sleepStartTime: g_2?,
    val sleepEndTime: g_2?,
    val duration: d_2
) {

    val chartRange: Pair<Float, Float>
        get() {
            var start = localTimeToHoursFloat(intervalStart.R())
            // Intervals that start before the stats date are placed at negative hours.
            if (intervalStart.Q() < statsDate) {
                start -= 24f
            }
            return start to (duration.toHoursFloat() + start)
        }

}
