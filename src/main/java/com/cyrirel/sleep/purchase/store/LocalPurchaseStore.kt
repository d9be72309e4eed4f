package com.cyrirel.sleep.purchase.store

import com.cyrirel.sleep.database.purchase.PurchaseEntity
import io.reactivex.Single

interface LocalPurchaseStore {
    fun getLocalPurchases(): List<PurchaseEntity>
    fun removePurchase(productId: String)
    fun observePurchases(): Single<List<PurchaseEntity>>
    fun savePurchases(purchases: List<PurchaseEntity>)
}
