/*
 * Builds the file name for a recording period by joining the app name, the period start formatted
 * as year-month-day-hour-minute, and the total duration with underscores, ending in .m4a.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import android.content.Context
import com.cyrirel.sleep.R
import com.cyrirel.sleep.voicerecord.VoiceRecordsPeriod
import org.threeten.bp.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class FileNameFormatter @Inject constructor(private val context: Context) : FileNameProvider {

    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd-HH-mm")

    private fun formatDuration(durationMillis: Long): String {
        val hours = TimeUnit.HOURS.toMillis(1)
        val minutes = TimeUnit.MINUTES.toMillis(1)
        // The duration is split into whole hours, leftover minutes and leftover seconds, and any
        // milliseconds are dropped. For example, 3,725,000 ms gives 1-02-05, and 125,000 ms gives
        // 02-05 because the hour part is zero and is left out.
        val h = durationMillis / hours
        val m = durationMillis % hours / minutes
        val s = durationMillis % minutes / 1000

        return if (h > 0) {
            String.format("%d-%02d-%02d", h, m, s)
        } else {
            String.format("%02d-%02d", m, s)
        }
    }


    override fun invoke(period: VoiceRecordsPeriod): String {
        return String.format(
            "%s_%s_%s.m4a",
            context.getString(R.string.app_name),
            period.start.format(formatter),
            formatDuration(period.totalDuration)
        )
    }
}
