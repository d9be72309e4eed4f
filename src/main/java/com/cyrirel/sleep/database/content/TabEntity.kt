/*
 * Room row for a catalog tab; getTabs selects tabs by contentType and sorts them by position,
 * ascending.
 */
package com.cyrirel.sleep.database.content

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Tab")
data class TabEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "title")
    val title: String,
    @ColumnInfo(name = "contentType")
    val contentType: String,
    @ColumnInfo(name = "position")
    val position: Int
)
