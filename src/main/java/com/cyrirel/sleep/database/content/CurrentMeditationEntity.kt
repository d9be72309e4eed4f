/*
 * Room row recording a current meditation with its type and chosen narrator.
 */
package com.cyrirel.sleep.database.content

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id defaults to 0 and is never generated, so rows built with the default all share one key.
 */
@Entity(tableName = "CurrentMeditation")
data class CurrentMeditationEntity(
    @ColumnInfo(name = "id") @PrimaryKey(autoGenerate = false) val id: Long = 0L,
    @ColumnInfo(name = "meditationId") val meditationId: Long,
    @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "narratorId") val narratorId: Int
)
