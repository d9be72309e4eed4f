package com.cyrirel.sleep.presentation.sections.common.waketimepicker

import android.content.Context
import com.cyrirel.sleep.R
import org.threeten.bp.Duration

// Formats a duration in hours and minutes, e.g. "7h 30m", or "45m" under an hour.
class WakeTimePicker(private val context: Context) {

    fun format(duration: Duration): String = format(duration, context)

    fun format(duration: Duration, context: Context): String {
        val hours = duration.toHours()
        val minutes = duration.toMinutes() - hours * 60
        val minutesText = context.getString(R.string.duration_minute_letter, minutes)
        return if (hours > 0) {
            context.getString(R.string.duration_hour_letter, hours) + " " + minutesText
        } else {
            minutesText
        }
    }
}
