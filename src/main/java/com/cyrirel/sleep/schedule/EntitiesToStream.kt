package com.cyrirel.sleep.schedule

import com.cyrirel.sleep.database.dao.SleepRecordEntity
import e.c.l0.o
import e.c.s
import e.c.x

internal object EntitiesToStream : o<List<SleepRecordEntity>, x<out SleepRecordEntity>> {

    override fun apply(list: List<SleepRecordEntity>): x<out SleepRecordEntity> {
        return s.fromIterable(list)
    }

}
