package com.cyrirel.sleep.schedule

import com.cyrirel.sleep.database.dao.SleepRecordEntity
import com.cyrirel.sleep.stats.SleepInterval
import e.c.l0.o
import l.c.a.f_2
import l.c.a.h_2

internal class SleepIntervalFilter(
    private val schedule: Pair<h_2, h_2>,
    private val date: f_2
) : o<List<SleepRecordEntity>, List<SleepInterval>> {

    override fun apply(list: List<SleepRecordEntity>): List<SleepInterval> {
        return list
            .filter { it.isOnScheduleAtDate(schedule, date) }
            .mapNotNull { it.toSleepInterval(date) }
    }

}
