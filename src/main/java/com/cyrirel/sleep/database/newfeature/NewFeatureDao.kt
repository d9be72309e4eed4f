/*
 * Reads and writes the NewFeature flag row. getNewFeature completes empty when no row exists, and
 * an insert overwrites any row with the same id.
 */
package com.cyrirel.sleep.database.newfeature

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe

@Dao
interface NewFeatureDao {
    @Query("SELECT * FROM NewFeature LIMIT 1")
    fun getNewFeature(): Maybe<NewFeatureEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNewFeature(newFeature: NewFeatureEntity)

}
