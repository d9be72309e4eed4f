/*
 * Links a tab to an item; the key (tabId, itemId, itemType) lets one id sit in several tabs or
 * appear as different item kinds, with itemPosition giving its order.
 */
package com.cyrirel.sleep.database.content

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "TabItemCross", primaryKeys = ["tabId", "itemId", "itemType"])
data class TabItemCrossEntity(
    @ColumnInfo(name = "tabId")
    val tabId: Long,
    @ColumnInfo(name = "itemId")
    val itemId: Long,
    @ColumnInfo(name = "itemPosition")
    val itemPosition: Int,
    @ColumnInfo(name = "contentType")
    val contentType: String,
    @ColumnInfo(name = "itemType")
    val itemType: String
)
