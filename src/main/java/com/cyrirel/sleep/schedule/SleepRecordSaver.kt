/*
 * Flat-map step that takes the stored entities and returns a Completable that hands the save to
 * SleepRecordEndUpdater, which reads this saver's repository, request and endTime. Nothing is
 * written until the Completable is subscribed.
 */
package com.cyrirel.sleep.schedule

import com.cyrirel.sleep.database.dao.SleepRecordEntity
import com.cyrirel.sleep.stats.SleepRecordRequest
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import org.threeten.bp.OffsetDateTime

internal class SleepRecordSaver(
    val repository: SleepRepository,
    val request: SleepRecordRequest,
    val endTime: OffsetDateTime
) : Function<List<SleepRecordEntity>, CompletableSource> {

    override fun apply(list: List<SleepRecordEntity>): CompletableSource {
        return Completable.fromAction(SleepRecordEndUpdater(this, list))
    }

}
