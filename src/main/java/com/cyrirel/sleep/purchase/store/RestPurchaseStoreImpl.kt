/*
 * Posts a purchase to the RestApi verify endpoint that matches its purchase type.
 */
package com.cyrirel.sleep.purchase.store

import com.cyrirel.sleep.api2.RestApi
import com.cyrirel.sleep.api.models.purchase.ProductRequest
import com.cyrirel.sleep.api.models.purchase.SubscriptionRequest
import com.cyrirel.sleep.billing.ProductInfo
import com.cyrirel.sleep.billing.PurchaseType
import io.reactivex.Completable

class RestPurchaseStoreImpl(
    private val restApi: RestApi
) : RestPurchaseStore {

    override fun sendPurchase(purchase: ProductInfo): Completable {
        timber.log.Timber.d("sendPurchase $purchase")
        // Subscriptions go to verifySubscription and in-app products to verifyProduct; both
        // requests carry product id, order id and token in that order, and the API call's
        // Completable is returned unchanged.
        return when (purchase.type) {
            PurchaseType.SUBSCRIPTION -> {
                val request = SubscriptionRequest(purchase.productId, purchase.orderId, purchase.token)
                restApi.verifySubscription(request)
            }
            PurchaseType.INAPP -> {
                val request = ProductRequest(purchase.productId, purchase.orderId, purchase.token)
                restApi.verifyProduct(request)
            }
        }
    }


}
