/*
 * One row per product id: inserting another purchase of the same product under REPLACE overwrites
 * its order id, token, type and both flags.
 */
package com.cyrirel.sleep.database.purchase

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Purchase")
data class PurchaseEntity(
    @PrimaryKey @ColumnInfo(name = "productId") val productId: String,
    @ColumnInfo(name = "orderId") val orderId: String,
    @ColumnInfo(name = "purchaseToken") val purchaseToken: String,
    @ColumnInfo(name = "purchaseType") val purchaseType: Int,
    @ColumnInfo(name = "synced") val synced: Boolean,
    @ColumnInfo(name = "active") val active: Boolean
)
