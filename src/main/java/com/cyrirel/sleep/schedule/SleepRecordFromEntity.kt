package com.cyrirel.sleep.schedule

import com.cyrirel.sleep.database.dao.SleepRecordEntity
import com.cyrirel.sleep.stats.SleepRecord
import l.c.a.x.b_2

internal object SleepRecordFromEntity : (SleepRecordEntity) -> SleepRecord {

    override fun invoke(it: SleepRecordEntity) = SleepRecord(
        it.startTime?.a0(b_2.SECONDS),
        it.endTime?.a0(b_2.SECONDS)
    )
}
