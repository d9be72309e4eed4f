/*
 * Holds one night's sleep figures for the highlights screen as either real content or demo values.
 * Both variants carry the same four nullable fields and differ only in type, so callers can tell
 * sample data from real data by matching on the subclass. fromData copies the fields one for one
 * from SleepHighlightsData, while createDemo builds fixed figures anchored to the current date.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.highlights.model.SleepHighlightsData
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

sealed class SleepSummary(
    open val fallAsleep: LocalDateTime?,
    open val wokeUp: LocalDateTime?,
    open val sleepDuration: Duration?,
    open val sleepDebt: Duration?
) {
    data class DemoSummary(
        override val fallAsleep: LocalDateTime?,
        override val wokeUp: LocalDateTime?,
        override val sleepDuration: Duration?,
        override val sleepDebt: Duration?,
    ) : SleepSummary(fallAsleep, wokeUp, sleepDuration, sleepDebt)

    data class ContentSummary(
        override val fallAsleep: LocalDateTime?,
        override val wokeUp: LocalDateTime?,
        override val sleepDuration: Duration?,
        override val sleepDebt: Duration?,
    ) : SleepSummary(fallAsleep, wokeUp, sleepDuration, sleepDebt)

    companion object {
        fun fromData(data: SleepHighlightsData): SleepSummary.ContentSummary {
            return SleepSummary.ContentSummary(
                fallAsleep = data.fallAsleep,
                sleepDebt = data.sleepDebt,
                sleepDuration = data.sleepDuration,
                wokeUp = data.wokeUp
            )
        }

        /**
         * The demo night runs from 23:47 yesterday to 07:23 today by the system clock. Its 7h36m
         * duration matches that gap (13 minutes to midnight plus 7h23m), and the 24 minutes of
         * debt bring the total to 8h.
         */
        fun createDemo() : SleepSummary.DemoSummary {
            val today = LocalDate.now()
            val yesterday = today.minusDays(1)
            val fallAsleep = LocalTime.of(23, 47)
            val wakeUp = LocalTime.of(7, 23)
            return SleepSummary.DemoSummary(
                fallAsleep = LocalDateTime.of(yesterday, fallAsleep),
                wokeUp = LocalDateTime.of(today, wakeUp),
                sleepDuration = Duration.ofHours(7).plus(Duration.ofMinutes(36)),
                sleepDebt = Duration.ofMinutes(24),

                )
        }
    }
}
