package com.cyrirel.sleep.alarm2

import com.cyrirel.sleep.ritual.SleepTimer
import com.cyrirel.sleep.util.localDateTime
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

class AlarmTimeCalculator constructor() {

    // Moves the alarm to the end of the last whole 90-minute cycle counted from 15 minutes
    // after the boost start, unless that point lies more than 30 minutes before the alarm.
    fun calculateWakeTime(defaultDate: LocalDateTime, boostState: SleepTimer.Active): LocalDateTime {

        // Seconds are dropped, so the minute arithmetic below is exact and the result is
        // minute-aligned.
        val truncatedAlarmDate = defaultDate.truncatedTo(ChronoUnit.MINUTES)
        timber.log.Timber.d("defaultDate=${truncatedAlarmDate}")

        val boostWakeTime = boostState.startDate.localDateTime()
                .truncatedTo(ChronoUnit.MINUTES)
                .plusMinutes(15)
        // maxOf clamps an alarm before boost start + 15 min to zero cycles. Example: boost at
        // 22:00 gives 22:15. An alarm at 06:10 is 475 min later, so 5 cycles end at 05:45, 25 min
        // early, and 05:45 is returned.
        val cycles = maxOf(0L, Duration.between(boostWakeTime, truncatedAlarmDate).toMinutes()) / 90L
        if (cycles < 1) {
            return truncatedAlarmDate
        } else {
            val desiredWakeTime = boostWakeTime.plusMinutes(cycles * 90)
            if (Duration.between(desiredWakeTime, truncatedAlarmDate).toMinutes() > 30) {
                return truncatedAlarmDate
            } else {
                return desiredWakeTime
            }
        }

    }
}
