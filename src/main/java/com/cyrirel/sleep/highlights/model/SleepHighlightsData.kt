/*
 * Holds fall-asleep and wake-up times, sleep duration and sleep debt, each of which may be null.
 */
package com.cyrirel.sleep.highlights.model

import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

data class SleepHighlightsData(val fallAsleep: LocalDateTime?,
                               val wokeUp: LocalDateTime?,
                               val sleepDuration: Duration?,
                               val sleepDebt: Duration?)
