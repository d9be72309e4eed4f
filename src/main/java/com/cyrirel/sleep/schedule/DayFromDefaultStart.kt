package com.cyrirel.sleep.schedule

import com.cyrirel.sleep.voicerecord.VoiceRecordsDay
import l.c.a.f_2
import l.c.a.g_2

internal object DayFromDefaultStart : (g_2) -> f_2 {

    override fun invoke(it: g_2): f_2 {
        val start = it.Q().F(VoiceRecordsDay.defaultStartTime).let { dayStart ->
            when {
                dayStart > it -> dayStart.g0(1)
                else -> dayStart
            }
        }
        return start.Q()
    }
}
