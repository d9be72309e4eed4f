/*
 * Holds a sleep record's start and end, either of which may be null.
 */
package com.cyrirel.sleep.stats

import org.threeten.bp.OffsetDateTime

data class SleepRecord(
    val start: OffsetDateTime?,
    val end: OffsetDateTime?
)
