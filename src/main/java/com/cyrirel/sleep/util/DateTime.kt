/*
 * Rotates DayOfWeek order, rolls a time that is not after now into the next day, and converts
 * between Date and threeten types in the system default zone. Conversions from Date drop seconds
 * and milliseconds.
 */
package com.cyrirel.sleep.util

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import org.threeten.bp.Clock
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime

fun cycleDaysFrom(from: DayOfWeek): List<DayOfWeek> {
    val values = DayOfWeek.values()
    val result = mutableListOf<DayOfWeek>()
    // Set once from is reached, so result gets from and every later day in MONDAY..SUNDAY order.
    var against = false
    values.forEach {
        if (against) {
            result.add(it)
        } else if (it == from) {
            result.add(it)
            against = true
        }
    }
    val start = mutableListOf<DayOfWeek>()
    for (day in values) {
        if (day == from) break
        start.add(day)
    }

    // For from = WEDNESDAY, result is WEDNESDAY..SUNDAY and start is MONDAY, TUESDAY, so all seven
    // days begin at WEDNESDAY.
    return result + start
}

/**
 * Adds at most one day, so 07:00 today with now 08:00 becomes 07:00 tomorrow, and an equal time
 * also moves.
 */
fun LocalDateTime.ensureInFuture(now: LocalDateTime): LocalDateTime = if (this <= now) plusDays(1) else this

val weekdays: List<DayOfWeek>
    get() = DayOfWeek.values().toMutableList().also {
        it.removeAll(listOf(DayOfWeek.SATURDAY, DayOfWeek.SUNDAY))
    }

fun Date.localDateTime(): LocalDateTime {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this.time
    return LocalDateTime.of(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH) + 1,
        calendar.get(Calendar.DAY_OF_MONTH),
        calendar.get(Calendar.HOUR_OF_DAY),
        calendar.get(Calendar.MINUTE)
    )
}

fun Date.localTime(): LocalTime {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this.time
    return LocalTime.of(
        calendar.get(Calendar.HOUR_OF_DAY),
        calendar.get(Calendar.MINUTE)
    )
}

fun LocalDateTime.toDate() = this
    .atZone(Clock.systemDefaultZone().zone)
    .toDate()

fun LocalTime.toDate(): Date {
    val clock = Clock.systemDefaultZone()
    // Anchors the time to today's date in the system zone.
    return this
        .atDate(LocalDate.now(clock))
        .atZone(clock.zone)
        .toDate()
}

fun ZonedDateTime.toDate() = Date(toInstant().toEpochMilli())

fun Duration.toHoursFloat(): Float {
    // For example, 90 minutes is 5,400,000 ms / 3,600,000 = 1.5.
    return (toMillis().toFloat() / TimeUnit.HOURS.toMillis(1))
}

fun LocalTime.toHoursFloat(): Float {
    return Duration.between(LocalTime.MIDNIGHT, this).toHoursFloat()
}
