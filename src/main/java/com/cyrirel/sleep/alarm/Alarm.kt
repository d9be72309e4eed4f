/*
 * Models an alarm as a closed set of two immutable variants, each passing its fixed AlarmType tag
 * to the shared base, so callers can branch either on the subclass or on the type field.
 */
package com.cyrirel.sleep.alarm

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

/**
 * A null nextAlarm means nothing is scheduled, and the selection helpers drop such alarms before
 * choosing.
 */
sealed class Alarm(
    open val type: AlarmType,
    open val id: Long,
    open val enabled: Boolean,
    open val time: LocalTime,
    open val melody: Long,
    open val nextAlarm: LocalDateTime?
) {

    data class Simple(
        override val id: Long,
        override val enabled: Boolean,
        override val time: LocalTime,
        override val melody: Long,
        override val nextAlarm: LocalDateTime?,
        val days: List<DayOfWeek>
    ) : Alarm(AlarmType.SIMPLE, id, enabled, time, melody, nextAlarm)

    data class Ritual(
        override val id: Long,
        override val enabled: Boolean,
        override val time: LocalTime,
        override val melody: Long,
        override val nextAlarm: LocalDateTime?,
        val smartEnabled: Boolean,
        val triggerTime: LocalDateTime?
    ) : Alarm(AlarmType.RITUAL, id, enabled, time, melody, nextAlarm)
}
