/*
 * Declares local storage of purchase entities: synchronous read and save, a Single read, and
 * marking a product acknowledged.
 */
package com.cyrirel.sleep.purchase.store

import com.cyrirel.sleep.database.purchase.PurchaseEntity
import io.reactivex.Single

interface LocalPurchaseStore {
    fun getPurchases(): List<PurchaseEntity>
    fun markAcknowledged(productId: String)
    fun observePurchases(): Single<List<PurchaseEntity>>
    fun savePurchases(purchases: List<PurchaseEntity>)
}
