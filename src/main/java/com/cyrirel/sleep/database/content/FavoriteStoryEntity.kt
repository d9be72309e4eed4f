/*
 * Room table FavoriteStory with one primary-key id column, so each id is stored at most once.
 */
package com.cyrirel.sleep.database.content

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "FavoriteStory")
data class FavoriteStoryEntity(
    @ColumnInfo(name = "id") @PrimaryKey(autoGenerate = false) val id: Long
)
