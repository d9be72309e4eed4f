package com.cyrirel.sleep.schedule

import com.cyrirel.sleep.database.dao.SleepRecordEntity
import e.c.l0.o

object SleepRecordToHourMapper : o<SleepRecordEntity, Int> {
    override fun apply(it: SleepRecordEntity): Int {
        return it.id
    }
}
