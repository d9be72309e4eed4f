/*
 * Room queries over heart-rate results: a replacing insert, the newest result once or as a stream,
 * and the average bpm since a time.
 */
package com.cyrirel.sleep.database.heartrate

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import io.reactivex.Flowable
import io.reactivex.Maybe
import org.threeten.bp.OffsetDateTime

@Dao
interface HeartRateDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: HeartRateResultEntity)

    @Query("SELECT * FROM HeartRateResult ORDER BY time DESC LIMIT 1")
    fun getLatestResult(): Maybe<HeartRateResultEntity>

    /**
     * LIMIT 1 caps the list at one row; it emits again when the table changes.
     */
    @Query("SELECT * FROM HeartRateResult ORDER BY time DESC LIMIT 1")
    fun getLatestResults(): Flowable<List<HeartRateResultEntity>>

    /**
     * With no rows since from, AVG returns NULL, hence Int?.
     */
    @Query("SELECT AVG(bpm) FROM HeartRateResult WHERE time >= :from")
    fun getAverageBpmSince(from: OffsetDateTime): Single<Int?>
}
