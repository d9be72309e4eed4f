/*
 * Abstracts setting a typed, identified alarm at a local date-time and clearing it.
 */
package com.cyrirel.sleep.alarm2

import com.cyrirel.sleep.alarm.AlarmType
import org.threeten.bp.LocalDateTime

interface SystemAlarmStore {

    fun clear()

    fun schedule(type: AlarmType, id: Long, dateTime: LocalDateTime)

}
