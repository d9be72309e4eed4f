/*
 * Converts a stats SleepRecord back into an entity, copying start and end unchanged and leaving
 * other fields at their defaults.
 */
package com.cyrirel.sleep.schedule

import com.cyrirel.sleep.database.dao.SleepRecordEntity
import com.cyrirel.sleep.stats.SleepRecord

internal object SleepRecordToEntity : (SleepRecord) -> SleepRecordEntity {

    override fun invoke(it: SleepRecord) = SleepRecordEntity(
        startTime = it.start,
        endTime = it.end,
    )
}
