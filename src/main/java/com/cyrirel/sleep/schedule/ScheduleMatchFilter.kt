package com.cyrirel.sleep.schedule

import com.cyrirel.sleep.database.dao.SleepRecordEntity
import e.c.l0.q
import l.c.a.f_2
import l.c.a.h_2

class ScheduleMatchFilter(private val schedule: Pair<h_2, h_2>, private val date: f_2) : q<SleepRecordEntity> {
    override fun test(it: SleepRecordEntity): Boolean {
        return it.run {
            isOnScheduleAtDate(this, schedule, date)
        }
    }
}
