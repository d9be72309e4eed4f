package com.cyrirel.sleep.di.core.screens.subscription

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.subscription.PurchaseFirebaseEvent
import com.cyrirel.sleep.analytics.subscription.SubscribeFirebaseEvent
import com.cyrirel.sleep.billing.BoosterProduct
import javax.inject.Inject

class PurchaseLogger @Inject constructor(private val analytics: Analytics) {

    fun log(skuItem: BoosterProduct) {
        val value = skuItem.price.toString()
        when (skuItem) {
            is BoosterProduct.SubscriptionBooster -> analytics.logEvent(SubscribeFirebaseEvent(value))
            else -> analytics.logEvent(PurchaseFirebaseEvent(value))
        }
    }
}
