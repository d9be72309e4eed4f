/*
 * Holds planned bed and wake times of day plus when they were edited.
 */
package com.cyrirel.sleep.stats

import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime

data class SleepSchedule(
    val bedTime: LocalTime,
    val wakeTime: LocalTime,
    val editTime: OffsetDateTime
)
