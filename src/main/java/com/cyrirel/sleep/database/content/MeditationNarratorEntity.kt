/*
 * Room join row pairing a meditation id with a narrator id.
 */
package com.cyrirel.sleep.database.content

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The pair forms the key, so each pairing is stored once.
 */
@Entity(tableName = "MeditationNarrator", primaryKeys = ["meditationId", "narratorId"])
data class MeditationNarratorEntity(
    @ColumnInfo(name = "meditationId") val meditationId: Long,
    @ColumnInfo(name = "narratorId") val narratorId: Int
)
