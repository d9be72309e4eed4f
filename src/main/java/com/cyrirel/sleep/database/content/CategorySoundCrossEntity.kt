/*
 * Room join row placing a sound inside a category, with the sound's position there.
 */
package com.cyrirel.sleep.database.content

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The key includes itemType, so one category and sound id pair can repeat once per item type;
 * soundPosition is not part of the key.
 */
@Entity(tableName = "CategorySoundCross", primaryKeys = ["categoryId", "soundId", "itemType"])
data class CategorySoundCrossEntity(
    @ColumnInfo(name = "categoryId") val categoryId: Long,
    @ColumnInfo(name = "soundId") val soundId: Long,
    @ColumnInfo(name = "soundPosition") val soundPosition: Int,
    @ColumnInfo(name = "contentType") val contentType: String,
    @ColumnInfo(name = "itemType") val itemType: String
)
