/*
 * Sends one purchase to the backend as a Completable.
 */
package com.cyrirel.sleep.purchase.store

import com.cyrirel.sleep.billing.ProductInfo
import io.reactivex.Completable

interface RestPurchaseStore {
    fun sendPurchase(purchase: ProductInfo): Completable

}
