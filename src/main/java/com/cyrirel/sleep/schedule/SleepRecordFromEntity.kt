/*
 * Builds a stats SleepRecord from an entity, cutting sub-second precision from both times and
 * leaving null times as null.
 */
package com.cyrirel.sleep.schedule

import com.cyrirel.sleep.database.dao.SleepRecordEntity
import com.cyrirel.sleep.stats.SleepRecord
import org.threeten.bp.temporal.ChronoUnit

internal object SleepRecordFromEntity : (SleepRecordEntity) -> SleepRecord {

    override fun invoke(it: SleepRecordEntity) = SleepRecord(
        it.startTime?.truncatedTo(ChronoUnit.SECONDS),
        it.endTime?.truncatedTo(ChronoUnit.SECONDS)
    )
}
