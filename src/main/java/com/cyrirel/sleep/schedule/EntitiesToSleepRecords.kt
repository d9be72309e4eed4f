package com.cyrirel.sleep.schedule

import com.cyrirel.sleep.database.dao.SleepRecordEntity
import com.cyrirel.sleep.stats.SleepRecord
import e.c.l0.o

internal object EntitiesToSleepRecords : o<List<SleepRecordEntity>, List<SleepRecord>> {

    override fun apply(list: List<SleepRecordEntity>): List<SleepRecord> {
        return list.asSequence()
            .map(SleepRecordFromEntity)
            .toList()
    }
}
