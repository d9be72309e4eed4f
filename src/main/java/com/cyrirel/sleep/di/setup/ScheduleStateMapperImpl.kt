/*
 * Computes the sleep duration, short-sleep warning and changed flag from the picked times. It
 * always returns Selected and keeps the previous state's source.
 */
package com.cyrirel.sleep.di.setup

import com.cyrirel.sleep.time.TimeProvider
import java.util.concurrent.TimeUnit
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

class ScheduleStateMapperImpl(private val timeProvider: TimeProvider) : ScheduleStateMapper {

    override fun mapTimeChange(
        state: ScheduleState, bedTime: LocalTime,
        wakeTime: LocalTime
    ): ScheduleState {
        // Both times are placed on the same zone-less date, so the difference is plain clock time.
        val date = LocalDate.now(timeProvider.clock)
        val bedDateTime = bedTime.atDate(date)
        val wakeDateTime = wakeTime.atDate(date)

        // A wake time not after the bed time belongs to the next day
        val duration =
            if (wakeDateTime > bedDateTime)
                // For example, 01:00 to 07:00 gives 6h directly; 23:00 to 07:00 moves the wake
                // time to the next day for 8h; equal times give 24h.
                Duration.between(bedDateTime, wakeDateTime)
            else
                Duration.between(bedDateTime, wakeDateTime.plusDays(1))

        timber.log.Timber.d("timeChanged \n${state.bedTime}\n${state.wakeTime}\n$bedTime\n$wakeTime")


        // A previous Selected with changed true keeps it true, even when the times return to their
        // old values.
        val isChanged =
            (state as? ScheduleState.Selected)?.changed == true ||
                    bedTime != state.bedTime ||
                    wakeTime != state.wakeTime

        // Anything under 7h warns: 00:30 to 07:00 is 6h30m, so true; exactly 7h gives false.
        val isShowWarning =
            duration.toMillis() < TimeUnit.HOURS.toMillis(7)

        return ScheduleState.Selected(
            bedTime,
            wakeTime,
            isShowWarning, duration, isChanged, state.source
        )


    }

}
