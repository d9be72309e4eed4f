package com.cyrirel.sleep.alarm

import org.threeten.bp.Clock
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

// Prefers the ritual alarm when requested, otherwise the scheduled alarm that fires soonest.
fun List<Alarm>.findNearestAlarm(enabled: Boolean): Alarm? {
    // Alarms without nextAlarm are dropped, so the !! below cannot throw. An empty result gives
    // null.
    val filtered = filter { it.nextAlarm != null }
    return if (enabled) {
        // The first ritual in list order wins, regardless of its time.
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
    // Throws NoSuchElementException if the list holds no Ritual.
    return first { it is Alarm.Ritual } as Alarm.Ritual
}

// Same choice as findNearestAlarm, but only if that alarm fires within the next 24 hours.
fun List<Alarm>.findTodayAlarm(enabled: Boolean, clock: Clock): Alarm? {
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
    // A passed nextAlarm gives a negative diff and still counts. At 22:00, 07:00 tomorrow is 9h
    // away and is returned; exactly 24h gives null.
    val diff = Duration.between(LocalDateTime.now(clock), nextAlarm)
    return if (diff < Duration.ofHours(24)) {
        nearest
    } else {
        null
    }
}
