package com.cyrirel.sleep.schedule

import com.cyrirel.sleep.database.dao.SleepRecordEntity
import e.c.l0.o
import l.c.a.d_2

object SleepRecordToDurationMapper : o<SleepRecordEntity, d_2> {
    override fun apply(it: SleepRecordEntity): d_2 {
        return it.duration
    }
}
