/*
 * Value type with no table of its own, describing one narrated recording; it is embedded into
 * MeditationSound columns, and narratorSex and avatar may be null.
 */
package com.cyrirel.sleep.database.content

import androidx.room.ColumnInfo

data class MeditationVoiceEntity(
    @ColumnInfo(name = "url") val url: String,
    @ColumnInfo(name = "duration") val duration: Long,
    @ColumnInfo(name = "narrator") val narrator: String,
    @ColumnInfo(name = "narratorSex") val narratorSex: String?,
    @ColumnInfo(name = "avatar") val avatar: String?
)
