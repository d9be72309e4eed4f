/*
 * Groups one day's recording periods under startDay and dayIndex; deleted defaults to false.
 */
package com.cyrirel.sleep.voicerecord

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

data class VoiceRecordsDay(
    val startDay: LocalDate,
    val periods: List<VoiceRecordsPeriod>,
    val deleted: Boolean = false,
    val dayIndex: Int
) {


    companion object {
        /**
         * Clock time at which buildPeriods starts a day's first half-hour slot.
         */
        val defaultStartTime = LocalTime.of(20, 0)
    }

}
