/*
 * Room row for one meditation: its metadata plus one or two embedded voice recordings flattened
 * into the same table's columns.
 */
package com.cyrirel.sleep.database.content

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Property isPremium maps to column premium; sound1 fields become columns such as sound_1_url, and
 * the nullable sound2 fields become columns such as sound_2_url, which may hold nulls.
 */
@Entity(tableName = "MeditationSound")
data class MeditationSoundEntity(
    @PrimaryKey
    @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "title", defaultValue = "") val title: String,
    @ColumnInfo(name = "isNew") val isNew: Boolean,
    @ColumnInfo(name = "premium") val isPremium: Boolean,
    @ColumnInfo(name = "image") val image: String,
    @ColumnInfo(name = "description") val description: String,
    @Embedded(prefix = "sound_1_") val sound1: MeditationVoiceEntity,
    @Embedded(prefix = "sound_2_") val sound2: MeditationVoiceEntity?
)
