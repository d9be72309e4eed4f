/*
 * Converts database sleep-record entities into stats records through SleepRecordFromEntity, one
 * per entity and in the same order.
 */
package com.cyrirel.sleep.schedule

import com.cyrirel.sleep.database.dao.SleepRecordEntity
import com.cyrirel.sleep.stats.SleepRecord
import io.reactivex.functions.Function

internal object EntitiesToSleepRecords : Function<List<SleepRecordEntity>, List<SleepRecord>> {

    override fun apply(list: List<SleepRecordEntity>): List<SleepRecord> {
        return list.asSequence()
            .map(SleepRecordFromEntity)
            .toList()
    }
}
