/*
 * Room access to the VoiceRecord table. Reads named observe and the find queries return Single or
 * Maybe, which emit once; observeCount returns a Flowable, which Room re-emits whenever the table
 * changes. The count, insert, update and delete calls are plain blocking methods, so callers must
 * run them off the main thread. Rows carry sent and deleted flags: markAsSent sets sent, and
 * deleteDeletedBefore removes only rows already flagged deleted that start before the given date.
 */
package com.cyrirel.sleep.database.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import org.threeten.bp.LocalDateTime

@Dao
interface VoiceRecordDao {

    /**
     * REPLACE overwrites a row with the same id; an id of 0 makes Room generate a new one.
     */
    @Insert(onConflict = REPLACE)
    fun insert(record: VoiceRecordEntity)

    @Query("SELECT start FROM VoiceRecord ORDER BY start ASC")
    fun observeAllStarts(): Single<List<LocalDateTime>>

    @Query("SELECT * FROM VoiceRecord WHERE sent=0 ORDER BY start ASC")
    fun observeUnsentRecords(): Single<List<VoiceRecordEntity>>

    @Query("SELECT * FROM VoiceRecord where start<:before ORDER BY start ASC")
    fun observeRecordsBefore(before: LocalDateTime): Single<List<VoiceRecordEntity>>

    /**
     * The Maybe completes empty when no record starts before the given time.
     */
    @Query("SELECT start FROM VoiceRecord where start<:dateTime ORDER BY start DESC LIMIT 1")
    fun findLatestStartBefore(dateTime: LocalDateTime): Maybe<LocalDateTime>

    /**
     * This bound is inclusive, unlike the strict less-than used in the other queries.
     */
    @Query("SELECT start FROM VoiceRecord where start>=:dateTime ORDER BY start ASC LIMIT 1")
    fun findEarliestStartFrom(dateTime: LocalDateTime): Maybe<LocalDateTime>

    /**
     * IS NOT 1 also counts rows whose deleted column is NULL.
     */
    @Query("SELECT COUNT(*) FROM VoiceRecord where start<:before AND deleted IS NOT 1 ORDER BY start ASC")
    fun countNotDeletedBefore(before: LocalDateTime): Int

    @Query("SELECT * FROM VoiceRecord WHERE start>=:from AND start<:before ORDER BY start ASC")
    fun observeRecordsBetween(from: LocalDateTime, before: LocalDateTime): Single<List<VoiceRecordEntity>>

    @Query("DELETE FROM VoiceRecord where start < :date AND deleted IS 1")
    fun deleteDeletedBefore(date: LocalDateTime)

    /**
     * Returns null when no row is flagged deleted.
     */
    @Query("SELECT * FROM VoiceRecord where deleted = 1 ORDER BY start DESC LIMIT 1")
    fun findLatestDeleted(): VoiceRecordEntity?

    @Query("SELECT COUNT(id) FROM VoiceRecord")
    fun countAll(): Int

    @Query("SELECT COUNT(id) FROM VoiceRecord")
    fun observeCount(): Flowable<Int>

    /**
     * An empty id list matches no rows.
     */
    @Query("UPDATE VoiceRecord SET sent = 1 WHERE id in (:ids)")
    fun markAsSent(ids: List<Long>)

    @Query("DELETE FROM VoiceRecord where id in (:ids)")
    fun deleteByIds(ids: List<Long>)
}
