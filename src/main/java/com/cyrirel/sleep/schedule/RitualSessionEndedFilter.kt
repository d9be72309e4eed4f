package com.cyrirel.sleep.schedule

import com.cyrirel.sleep.database.sessionlog.RitualSessionEntity
import e.c.l0.q

object RitualSessionEndedFilter : q<RitualSessionEntity> {
    override fun test(it: RitualSessionEntity): Boolean {
        return it.duration == null
    }
}
