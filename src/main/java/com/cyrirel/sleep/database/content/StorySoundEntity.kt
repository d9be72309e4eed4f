/*
 * Room row for one story in the catalog, written by refreshContent and read by getStorySounds;
 * favorite stories refer to it by id.
 */
package com.cyrirel.sleep.database.content

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The embedded sound is flattened into sound_-prefixed columns of this same table.
 */
@Entity(tableName = "StorySound")
data class StorySoundEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "title", defaultValue = "")
    val title: String,
    @ColumnInfo(name = "isNew")
    val isNew: Boolean,
    @ColumnInfo(name = "premium")
    val isPremium: Boolean,
    @ColumnInfo(name = "image")
    val image: String,
    @ColumnInfo(name = "description")
    val description: String,
    @Embedded(prefix = "sound_")
    val sound: MeditationVoiceEntity
)
