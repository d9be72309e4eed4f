package com.cyrirel.sleep.presentation.sections.main.trends

import com.cyrirel.sleep.stats.SleepInterval
import l.c.a.d_2
import l.c.a.f_2
import l.c.a.g_2
import l.c.a.h_2

data class DemoData(private val startDate: f_2) {
    val span: d_2 = d_2.D(7).P(30)

    val entriesByDay: List<List<SleepInterval>> = build(startDate)
    val durations: List<d_2?> = entriesByDay.map { it.lastOrNull()?.duration }
        .map { if (it == d_2.j) null else it }
    val roundedDurations: List<d_2?> = durations.map { it?.let(span::v) }

    private val today = f_2.u0()

    val bedtimes: List<g_2> = listOf(
        g_2.o0(today, h_2.X(23, 0)),
        g_2.o0(today, h_2.X(23, 0)),
        g_2.o0(today, h_2.X(22, 15)),
        g_2.o0(today, h_2.X(0, 30)),
        g_2.o0(today, h_2.X(23, 30)),
        g_2.o0(today, h_2.X(22, 0)),
        g_2.o0(today, h_2.X(0, 0))
    )

    val wakeTimes: List<g_2?> = listOf(
        g_2.o0(today, h_2.X(6, 0)),
        g_2.o0(today, h_2.X(7, 0)),
        null,
        g_2.o0(today, h_2.X(7, 0)),
        g_2.o0(today, h_2.X(7, 30)),
        g_2.o0(today, h_2.X(6, 0)),
        g_2.o0(today, h_2.X(5, 30))
    )

    val dayStart: h_2 = h_2.X(0, 0)
    val dayEnd: h_2 = h_2.X(7, 0)
}
