package com.cyrirel.sleep.alarm

import l.c.a.c_2
import l.c.a.g_2
import l.c.a.h_2

sealed class Alarm(
    open val type: AlarmType,
    open val id: Long,
    open val enabled: Boolean,
    open val time: h_2,
    open val melody: Long,
    open val nextAlarm: g_2?
) {

    data class Simple(
        override val id: Long,
        override val enabled: Boolean,
        override val time: h_2,
        override val melody: Long,
        override val nextAlarm: g_2?,
        val days: List<c_2>
    ) : Alarm(AlarmType.SIMPLE, id, enabled, time, melody, nextAlarm)

    data class Ritual(
        override val id: Long,
        override val enabled: Boolean,
        override val time: h_2,
        override val melody: Long,
        override val nextAlarm: g_2?,
        val smartEnabled: Boolean,
        val triggerTime: g_2?
    ) : Alarm(AlarmType.RITUAL, id, enabled, time, melody, nextAlarm)
}
