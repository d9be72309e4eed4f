/*
 * Room row for a recorded agreement with its time and a sent flag; id defaults to 0, so repeated
 * REPLACE inserts overwrite one row.
 */
package com.cyrirel.sleep.database.dao2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Agreement")
data class AgreementEntity(
        @PrimaryKey @ColumnInfo(name = "id") val id: Long = 0,
        @ColumnInfo(name = "time") val time: Long,
        @ColumnInfo(name = "sent") val sent: Boolean = false
)
