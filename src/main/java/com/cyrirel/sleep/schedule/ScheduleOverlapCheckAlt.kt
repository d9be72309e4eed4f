package com.cyrirel.sleep.schedule

import l.c.a.g_2

internal object ScheduleOverlapCheckAlt : (g_2, g_2, Pair<g_2, g_2>) -> Boolean {

    override fun invoke(
        startTime: g_2,
        endTime: g_2,
        schedule: Pair<g_2, g_2>,
    ): Boolean {
        val first = schedule.first
        val second = schedule.second
        return when {
            startTime !in  first..second -> endTime in  first..second || startTime < first && endTime > second
            else -> true
        }
    }
}
