/*
 * Converts Calendar's 0-11 HOUR field to 12-hour clock form by mapping 0 to 12.
 */
package com.cyrirel.sleep.util

import java.util.Calendar

class HourFormat {

    companion object {

        fun getHour12(calendar: Calendar): Int {
            val hour = calendar.get(Calendar.HOUR)
            return if (hour == 0) 12 else hour
        }
    }
}
