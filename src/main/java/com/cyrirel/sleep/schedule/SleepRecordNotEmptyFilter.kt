package com.cyrirel.sleep.schedule

import com.cyrirel.sleep.database.dao.SleepRecordEntity
import e.c.l0.q
import l.c.a.d_2

object SleepRecordNotEmptyFilter: q<SleepRecordEntity> {
    override fun test(it: SleepRecordEntity): Boolean {
        return it.duration > d_2.j
    }
}
