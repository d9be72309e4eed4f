/*
 * Sends analytics events for the upsell dialog, each tagged with one fixed source string, and also
 * passes completed purchases to PurchaseLogger.
 */
package com.cyrirel.sleep.presentation.sections.main.upsell

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.generic.GenSuccessSubscriptionEvent
import com.cyrirel.sleep.analytics.subscription.SubsSelectInAppEvent
import com.cyrirel.sleep.analytics.subscription.SubsSuccessInAppEvent
import com.cyrirel.sleep.analytics.subscription.SubsViewInAppEvent
import com.cyrirel.sleep.billing.BoosterProduct
import com.cyrirel.sleep.di.core.screens.subscription.PurchaseLogger
import com.cyrirel.sleep.analytics2.analyticsName
import javax.inject.Inject

class PurchaseAnalyticsTracker @Inject constructor(
    private val analytics: Analytics,
    private val purchaseLogger: PurchaseLogger
) {

    private val eventSource = "onboarding_dobivashka"

    fun logSkuSelected(skuItem: BoosterProduct) {
        analytics.logEvent(
            SubsSelectInAppEvent(
                eventSource,
                skuItem.analyticsName()
            )
        )
    }

    /**
     * Records a purchase twice, as an in-app success and as a generic subscription success whose
     * constructor takes name and source in the reverse order, then hands the product to
     * purchaseLogger.
     */
    fun logPurchase(skuItem: BoosterProduct) {
        analytics.logEvent(
            SubsSuccessInAppEvent(
                eventSource,
                skuItem.analyticsName()
            )
        )
        analytics.logEvent(
            GenSuccessSubscriptionEvent(
                skuItem.analyticsName(),
                eventSource
            )
        )
        purchaseLogger.log(skuItem)
    }

    /**
     * Sends the in-app view event with no product name; the presenter calls it once the dialog's
     * view is created.
     */
    fun logDismiss() {
        analytics.logEvent(SubsViewInAppEvent(eventSource))
    }
}
