package com.cyrirel.sleep.database.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import l.c.a.g_2

@Dao
interface VoiceRecordDao {

    @Insert(onConflict = REPLACE)
    fun insert(record: VoiceRecordEntity)

    @Query("SELECT start FROM VoiceRecord ORDER BY start ASC")
    fun observeAllStarts(): Single<List<g_2>>

    @Query("SELECT * FROM VoiceRecord WHERE sent=0 ORDER BY start ASC")
    fun observeUnsentRecords(): Single<List<VoiceRecordEntity>>

    @Query("SELECT * FROM VoiceRecord where start<:before ORDER BY start ASC")
    fun observeRecordsBefore(before: g_2): Single<List<VoiceRecordEntity>>

    @Query("SELECT start FROM VoiceRecord where start<:dateTime ORDER BY start DESC LIMIT 1")
    fun findLatestStartBefore(dateTime: g_2): Maybe<g_2>

    @Query("SELECT start FROM VoiceRecord where start>=:dateTime ORDER BY start ASC LIMIT 1")
    fun findEarliestStartFrom(dateTime: g_2): Maybe<g_2>

    @Query("SELECT COUNT(*) FROM VoiceRecord where start<:before AND deleted IS NOT 1 ORDER BY start ASC")
    fun countNotDeletedBefore(before: g_2): Int

    @Query("SELECT * FROM VoiceRecord WHERE start>=:from AND start<:before ORDER BY start ASC")
    fun observeRecordsBetween(from: g_2, before: g_2): Single<List<VoiceRecordEntity>>

    @Query("DELETE FROM VoiceRecord where start < :date AND deleted IS 1")
    fun deleteDeletedBefore(date: g_2)

    @Query("SELECT * FROM VoiceRecord where deleted = 1 ORDER BY start DESC LIMIT 1")
    fun findLatestDeleted(): VoiceRecordEntity?

    @Query("SELECT COUNT(id) FROM VoiceRecord")
    fun countAll(): Int

    @Query("SELECT COUNT(id) FROM VoiceRecord")
    fun observeCount(): Flowable<Int>

    @Query("UPDATE VoiceRecord SET sent = 1 WHERE id in (:ids)")
    fun markAsSent(ids: List<Long>)

    @Query("DELETE FROM VoiceRecord where id in (:ids)")
    fun deleteByIds(ids: List<Long>)
}
