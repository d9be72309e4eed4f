/*
 * Room table row for one category, keyed by a fixed id and holding its title and content type.
 */
package com.cyrirel.sleep.database.content

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Category")
data class CategoryEntity(
    @ColumnInfo(name = "id")
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "contentType") val contentType: String
)
