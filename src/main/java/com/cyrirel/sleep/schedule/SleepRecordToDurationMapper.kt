/*
 * Maps a sleep record to its duration so a stream of records can be summed.
 */
package com.cyrirel.sleep.schedule

import com.cyrirel.sleep.database.dao.SleepRecordEntity
import io.reactivex.functions.Function
import org.threeten.bp.Duration

object SleepRecordToDurationMapper : Function<SleepRecordEntity, Duration> {
    override fun apply(it: SleepRecordEntity): Duration {
        return it.duration
    }
}
