/*
 * Room access to per-session listen and rating logs. It reads the meditation or sound logged for
 * one ritual session and counts listens and ratings per sound. It also deletes a session's listen
 * rows and inserts rows of all four kinds. Every call is a plain blocking call, so callers must
 * keep it off the main thread, which Room enforces by default.
 */
package com.cyrirel.sleep.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cyrirel.sleep.database.sessionlog.ListenedMeditationEntity
import com.cyrirel.sleep.database.sessionlog.ListenedSoundEntity
import com.cyrirel.sleep.database.sessionlog.RatedMeditationEntity
import com.cyrirel.sleep.database.sessionlog.RatedSoundEntity

@Dao
abstract class RitualDao {
    /**
     * LIMIT 1 returns one row even when the session has several, and null when it has none.
     */
    @Query("SELECT * FROM ListenedMeditation WHERE ritualSessionId =:ritualId LIMIT 1")
    abstract fun getListenedMeditation(ritualId: Long): ListenedMeditationEntity?

    @Query("SELECT * FROM ListenedSound WHERE ritualSessionId =:ritualId LIMIT 1")
    abstract fun getListenedSound(ritualId: Long): ListenedSoundEntity?

    @Query(
        "SELECT COUNT(ritualSessionId) FROM ListenedMeditation WHERE soundId=:soundId AND itemType=:itemType " +
                "AND narrator=:narrator"
    )
    /**
     * COUNT(ritualSessionId) skips rows whose session id is null, and all three filters must match
     * exactly.
     */
    abstract fun countListenedMeditations(soundId: Long, itemType: String, narrator: String): Int

    /**
     * COUNT(*) counts every matching row, unlike the listen counts, which skip null session ids.
     */
    @Query(
        "SELECT COUNT(*) FROM RatedMeditation WHERE soundId=:soundId AND itemType=:itemType " +
                "AND narrator=:narrator"
    )
    abstract fun countRatedMeditations(soundId: Long, itemType: String, narrator: String): Int

    @Query(
        "SELECT COUNT(ritualSessionId) FROM ListenedSound WHERE soundId=:soundId"
    )
    abstract fun countListenedSounds(soundId: Long): Int

    @Query(
        "SELECT COUNT(*) FROM RatedSound WHERE soundId=:soundId"
    )
    abstract fun countRatedSounds(soundId: Long): Int

    /**
     * Removes every row for the session, while the getters return only one of them.
     */
    @Query("DELETE FROM ListenedMeditation WHERE ritualSessionId =:ritualId")
    abstract fun deleteListenedMeditations(ritualId: Long)

    @Query("DELETE FROM ListenedSound WHERE ritualSessionId =:ritualId")
    abstract fun deleteListenedSounds(ritualId: Long)

    /**
     * REPLACE deletes any row that clashes on a primary or unique key before inserting, so a
     * repeated insert overwrites the old row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertListenedSound(listenedSound: ListenedSoundEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertListenedMeditation(listenedMeditation: ListenedMeditationEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRatedMeditation(ratedMeditation: RatedMeditationEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRatedSound(ratedSound: RatedSoundEntity)

}
