/*
 * Recording address and duration, embedded into SleepSound rows rather than stored in a table of
 * their own.
 */
package com.cyrirel.sleep.database.content

import androidx.room.ColumnInfo

data class SleepVoiceEntity(
    @ColumnInfo(name = "url") val url: String,
    @ColumnInfo(name = "duration") val duration: Long
)
