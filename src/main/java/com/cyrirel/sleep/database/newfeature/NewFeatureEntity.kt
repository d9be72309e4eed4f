/*
 * Holds whether to show the new-feature notice, and the default id of 0 makes repeated default
 * inserts overwrite one row.
 */
package com.cyrirel.sleep.database.newfeature

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "NewFeature")
data class NewFeatureEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: Long = 0,
    @ColumnInfo(name = "show") val shouldShowNewFeature: Boolean
)
