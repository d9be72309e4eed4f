/*
 * Declares Play billing operations as Rx types. Purchases come back as a Single list, while
 * acknowledge, consume, detail and history calls report only completion or error.
 */
package com.cyrirel.sleep.purchase.store

import com.cyrirel.sleep.data.repository.FetchSkuDetailsRequest
import io.reactivex.Completable
import io.reactivex.Single

interface GooglePurchaseStore {
    fun acknowledgePurchase(purchase: GooglePurchase): Completable

    fun consumeInAppPurchases(): Completable

    fun querySkuDetails(request: FetchSkuDetailsRequest): Completable

    fun getPurchaseHistory(): Completable

    fun getPurchases(): Single<List<GooglePurchase>>

}
