package com.cyrirel.sleep.ritual

sealed class SaveAlarmRequest {
    data class SaveRitualAlarm(
        val id: Long?,
        val time: l.c.a.h_2,
        val melody: Long,
        val smartEnabled: Boolean,
        val enabled: Boolean
    ) : SaveAlarmRequest()

    data class SaveSimpleAlarm(
        val id: Long?,
        val time: l.c.a.h_2,
        val melody: Long,
        val days: List<l.c.a.c_2>,
        val enabled: Boolean
    ) : SaveAlarmRequest()
}
