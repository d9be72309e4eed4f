/*
 * Formats a voice record for display: its clock range, assuming each session lasts 30 minutes, and
 * its total or remaining length in minutes and seconds.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice

import android.content.Context
import com.cyrirel.sleep.R
import java.util.Locale

class SessionFormatter(private val locale: Locale) {

    fun formatTimeRange(vm: VoiceItemVm.RecordVm): String {
        val start = vm.start
        val end = start.plusMinutes(30L)
        // The start drops its AM/PM marker only when both ends share it. For example, 10:15 to
        // 10:45 PM gives "10:15 — 10:45 pm", while 11:45 AM to 12:15 PM keeps both markers.
        val formatter =  if (start.format(amPmFormatter) == end.format(amPmFormatter)) {
            timeFormatter
        } else {
            timeAmPmFormatter
        }
        val startTime = start.format(formatter)
        val endTime = end.format(timeAmPmFormatter)
        return "%s — %s".format(startTime, endTime).toLowerCase(locale)
    }

    fun formatDuration(vm: VoiceItemVm.RecordVm, trackerPosition: Int, expanded: Boolean, context: Context): String {
        // When expanded, it shows the time left after the tracker position; both values are in
        // milliseconds.
        val period = if (expanded) {
            vm.totalDuration - trackerPosition
        } else {
            vm.totalDuration
        }
        val durationInSec = period / 1000
        val durationInMin = durationInSec / 60
        val builder = StringBuilder()
        // The minus sign marks a countdown and is left off once less than a second remains.
        if (expanded && (durationInSec > 0)) {
            builder.append("- ")
        }
        if (durationInMin > 0) {
            builder.append(context.getString(R.string.duration_minute_letter, durationInMin))
            // For example, 125000 ms gives 2 minutes and 5 seconds; whole minutes omit the seconds
            // part.
            val remainingSec = durationInSec - durationInMin * 60
            if (remainingSec > 0) {
                builder.append(context.getString(R.string.duration_second_letter, remainingSec))
            }
        } else {
            builder.append(context.getString(R.string.duration_second_letter, durationInSec))
        }
        return builder.toString().trim()
    }

    /**
     * Initialized at construction, so formatTimeRange can use these despite their position below
     * it.
     */
    private val amPmFormatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("a", locale)
    private val timeAmPmFormatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("hh:mm a", locale)
    private val timeFormatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("hh:mm", locale)
}
