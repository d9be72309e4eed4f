/*
 * Room queries over sleep records and ritual sessions that return RxJava types, so each query runs
 * when it is subscribed to. The per-day lookup runs four prefix queries in sequence and merges
 * their results. Bulk replacement deletes all records and reinserts them inside one transaction.
 */
package com.cyrirel.sleep.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyrirel.sleep.database.sessionlog.RitualSessionEntity
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

@Dao
abstract class SleepRecordDao {
    @Query("SELECT count(*) FROM SleepRecord")
    abstract fun countSleepRecords(): Flowable<Int>

    @Query("SELECT * FROM SleepRecord ORDER BY id ASC")
    abstract fun getAllSleepRecords(): Single<List<SleepRecordEntity>>

    @Query("SELECT * FROM SleepRecord WHERE end_time LIKE :datePrefix ORDER BY start_time ASC")
    protected abstract fun findByEndDatePrefix(datePrefix: String): Single<List<SleepRecordEntity>>

    /**
     * The >= comparison means a session exactly durationMs long is counted.
     */
    @Query("SELECT COUNT(*) FROM RitualSession WHERE duration>=:durationMs")
    abstract fun countSessionsLongerThan(durationMs: Long): Single<Int>

    /**
     * Completes empty when no session exists.
     */
    @Query("SELECT * FROM RitualSession ORDER BY start DESC LIMIT 1")
    abstract fun getLatestRitualSession(): Maybe<RitualSessionEntity>

    /**
     * Emits a list holding at most one record, the one with the highest id, or an empty list when
     * the table is empty.
     */
    @Query("SELECT * FROM SleepRecord ORDER BY id DESC LIMIT 1")
    abstract fun getLatestSleepRecord(): Single<List<SleepRecordEntity>>

    // Records starting or ending on the day before the date or on the date itself, concatenated in that order
    open fun observeRecordsForDate(date: LocalDate): Single<List<SleepRecordEntity>> {
        val formatter = DateTimeFormatter.ISO_LOCAL_DATE
        // The trailing % makes LIKE match any stored time whose text begins with the ISO day, so
        // this works only if the column is stored in that text form.
        val previousDatePrefix = "${date.minusDays(1L).format(formatter)}%"
        val datePrefix = "${date.format(formatter)}%"

        // concatMap subscribes to the four queries one after another and keeps their order, and
        // reduce joins the lists. toSingle cannot fail on empty input because four lists always
        // arrive. distinct drops a record matched twice, such as one that starts and ends on the
        // same day, and keeps its first position.
        return Observable.fromIterable(
            listOf(
                findByStartDatePrefix(previousDatePrefix),
                findByEndDatePrefix(previousDatePrefix),
                findByStartDatePrefix(datePrefix),
                findByEndDatePrefix(datePrefix)
            ).map { it.toObservable() }
        ).concatMap { it }
            .reduce { l1, l2 -> l1 + l2 }
            .toSingle()
            .map { it.distinct() }
    }

    @Query("SELECT * FROM SleepRecord WHERE start_time LIKE :datePrefix ORDER BY start_time ASC")
    protected abstract fun findByStartDatePrefix(datePrefix: String): Single<List<SleepRecordEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRitualStart(ritualStart: RitualStartEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSleepRecord(sleepRecord: SleepRecordEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSleepRecords(sleepRecords: List<SleepRecordEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRitualSession(ritualSession: RitualSessionEntity)

    /**
     * The transaction makes the delete and the insert atomic, and swapping their order would erase
     * the new records.
     */
    @Transaction
    open fun replaceAllSleepRecords(sleepRecords: List<SleepRecordEntity>) {
        deleteAllSleepRecords()
        insertSleepRecords(sleepRecords)

    }

    @Query("DELETE FROM SleepRecord")
    abstract fun deleteAllSleepRecords()
}
