package com.cyrirel.sleep.schedule

import com.cyrirel.sleep.database.dao.SleepRecordEntity
import com.cyrirel.sleep.stats.SleepRecordRequest
import e.c.b_2
import e.c.f_2
import e.c.l0.o
import l.c.a.k_2

internal class SleepRecordSaver(
    val repository: SleepRepository,
    val request: SleepRecordRequest,
    val endTime: k_2
) : o<List<SleepRecordEntity>, f_2> {

    override fun apply(list: List<SleepRecordEntity>): f_2 {
        return b_2.v(SleepRecordEndUpdater(this, list))
    }

}
