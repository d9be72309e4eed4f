package com.cyrirel.sleep.presentation.sections.subscription.discount

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.subscription.PurchSuccessEvent
import com.cyrirel.sleep.analytics.subscription.PurchViewEvent
import com.cyrirel.sleep.billing.BoosterProduct
import com.cyrirel.sleep.di.core.screens.subscription.PurchaseLogger

class DiscountAnalytics(
    private val analytics: Analytics,
    private val skuItem: BoosterProduct,
    private val purchaseLogger: PurchaseLogger
) {

    // The presenter calls it once the discounted product has been bought
    fun logShown() {
        analytics.logEvent(PurchSuccessEvent(SOURCE))
        purchaseLogger.log(skuItem)
    }

    fun logCloseClicked() {
        analytics.logEvent(PurchViewEvent(SOURCE))
    }

    fun logDismissed() {
        analytics.logEvent(PurchViewEvent(SOURCE))
    }

    companion object {
        private const val SOURCE = "discount"
    }
}
