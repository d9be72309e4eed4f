package com.cyrirel.sleep.alarm

import l.c.a.a
import l.c.a.d_2
import l.c.a.g_2

// Prefers the ritual alarm when requested, otherwise the scheduled alarm that fires soonest.
fun List<Alarm>.findNearestAlarm(enabled: Boolean): Alarm? {
    val filtered = filter { it.nextAlarm != null }
    return if (enabled) {
        val rituals = filtered.firstOrNull { it.type == AlarmType.RITUAL }
        if (rituals != null) {
            rituals
        } else {
            filtered.minByOrNull { it.nextAlarm!! }
        }
    } else {
        filtered.minByOrNull { it.nextAlarm!! }
    }
}

fun List<Alarm>.findRitualAlarm(): Alarm.Ritual {
    return first { it is Alarm.Ritual } as Alarm.Ritual
}

// Same choice as findNearestAlarm, but only if that alarm fires within the next 24 hours.
fun List<Alarm>.findTodayAlarm(enabled: Boolean, clock: a): Alarm? {
    val filtered = filter { it.nextAlarm != null }
    val nearest = if (enabled) {
        filtered.firstOrNull { it.type == AlarmType.RITUAL } ?: filtered.minByOrNull {
            it.nextAlarm!!
        }
    } else {
        filtered.minByOrNull {
            it.nextAlarm!!
        }
    }
    val nextAlarm = nearest?.nextAlarm ?: return null
    val diff = d_2.h(g_2.l0(clock), nextAlarm)
    return if (diff < d_2.D(24)) {
        nearest
    } else {
        null
    }
}
