/*
 * Assigns a timestamp to the day whose default start time most recently came at or before it.
 */
package com.cyrirel.sleep.schedule

import com.cyrirel.sleep.voicerecord.VoiceRecordsDay
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

internal object DayFromDefaultStart : (LocalDateTime) -> LocalDate {

    override fun invoke(it: LocalDateTime): LocalDate {
        val start = it.toLocalDate().atTime(VoiceRecordsDay.defaultStartTime).let { dayStart ->
            when {
                // If the start time were 18:00, then 03:00 on the 5th would fall before that day's
                // start and map to the 4th, while 20:00 on the 5th would map to the 5th.
                dayStart > it -> dayStart.minusDays(1)
                else -> dayStart
            }
        }
        return start.toLocalDate()
    }
}
