/*
 * Persists purchases through PurchaseDao: it reads, replaces or streams the whole list, and sets
 * the synced flag on one stored purchase after the server has accepted it.
 */
package com.cyrirel.sleep.purchase.store

import com.cyrirel.sleep.database.purchase.PurchaseDao
import com.cyrirel.sleep.database.purchase.PurchaseEntity
import io.reactivex.Single

class LocalPurchaseStoreImpl(private val purchaseDao: PurchaseDao) : LocalPurchaseStore {

    /**
     * Does nothing when no row exists for productId; otherwise it rewrites that row with synced
     * set to true.
     */
    override fun markAcknowledged(productId: String) {
        purchaseDao.getPurchase(productId)
            ?.copy(synced = true)
            ?.let {
                purchaseDao.savePurchase(it)
            }
    }

    override fun getPurchases(): List<PurchaseEntity> = purchaseDao
        .getAllPurchases()

    override fun savePurchases(purchases: List<PurchaseEntity>) = purchaseDao
        .replaceAllPurchases(purchases)


    override fun observePurchases(): Single<List<PurchaseEntity>> = purchaseDao
        .observeAllPurchases()

}
