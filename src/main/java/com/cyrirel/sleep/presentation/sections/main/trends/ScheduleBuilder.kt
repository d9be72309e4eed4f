package com.cyrirel.sleep.presentation.sections.main.trends

import com.cyrirel.sleep.stats.SleepInterval
import l.c.a.d_2
import l.c.a.f_2
import l.c.a.g_2
import l.c.a.h_2

fun build(startDate: f_2): List<List<SleepInterval>> {
   return buildSegments(startDate)
}

private fun buildSegments(startDate: f_2): List<List<SleepInterval>> {
    return listOf(
        h_2.X(23, 0) to h_2.X(6, 0),
        h_2.X(23, 0) to h_2.X(7, 0),
        h_2.X(22, 15) to null,
        h_2.X(0, 30) to h_2.X(7, 0),
        h_2.X(23, 30) to h_2.X(7, 30),
        h_2.X(22, 0) to h_2.X(6, 0),
        h_2.X(0, 0) to h_2.X(5, 30),
    ).mapIndexed { i, element ->
        element?.let { (start, end) ->
            val baseDate = startDate.E0(i)
            // a start later than h_2.o is placed on the previous day
            val startDate: g_2 = start.D(
                if (start.compareTo(h_2.o) > 0) {
                    baseDate.q0(1)
                } else baseDate
            )
            val endDate = end?.D(baseDate) ?: startDate
            val duration = if (startDate == endDate) d_2.j
            else d_2.h(startDate, endDate)

            val interval = SleepInterval(
                baseDate,
                startDate,
                startDate,
                endDate,
                duration
            )
            listOf(interval)
        } ?: emptyList()
    }
}
