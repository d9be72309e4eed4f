/*
 * Two kinds of alarm save request, each with a nullable id, a time, a Long melody and an enabled
 * flag.
 */
package com.cyrirel.sleep.ritual

sealed class SaveAlarmRequest {
    /**
     * A ritual alarm carries a smart flag and no weekdays.
     */
    data class SaveRitualAlarm(
        val id: Long?,
        val time: org.threeten.bp.LocalTime,
        val melody: Long,
        val smartEnabled: Boolean,
        val enabled: Boolean
    ) : SaveAlarmRequest()

    /**
     * A simple alarm carries weekdays and no smart flag, and its list may be empty or repeat a
     * day.
     */
    data class SaveSimpleAlarm(
        val id: Long?,
        val time: org.threeten.bp.LocalTime,
        val melody: Long,
        val days: List<org.threeten.bp.DayOfWeek>,
        val enabled: Boolean
    ) : SaveAlarmRequest()
}
