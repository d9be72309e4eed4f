/*
 * Maps a sleep record to its id; used as the key when removing duplicate records.
 */
package com.cyrirel.sleep.schedule

import com.cyrirel.sleep.database.dao.SleepRecordEntity
import io.reactivex.functions.Function

object SleepRecordToHourMapper : Function<SleepRecordEntity, Int> {
    override fun apply(it: SleepRecordEntity): Int {
        return it.id
    }
}
