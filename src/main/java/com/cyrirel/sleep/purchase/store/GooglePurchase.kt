/*
 * Holds one Play purchase: its first sku, its query kind, order id, token, acknowledgement flag
 * and raw state.
 */
package com.cyrirel.sleep.purchase.store

import com.cyrirel.sleep.billing.PurchaseType

data class GooglePurchase(
    val sku: String,
    val type: PurchaseType,
    val orderId: String,
    val purchaseToken: String,
    val isAcknowledged: Boolean,
    val purchaseState: Int
)
