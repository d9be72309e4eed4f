package com.cyrirel.sleep.purchase.store

import com.cyrirel.sleep.billing.Purchase
import io.reactivex.Completable

interface RestPurchaseStore {
    fun sendPurchase(purchase: Purchase): Completable

}
