/*
 * Sends a purchase-success analytics event tagged with a name derived from the SaleSource injected
 * into this tracker, so each event it logs carries that one source.
 */
package com.cyrirel.sleep.presentation.sections.shop.shopify

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.subscription.PurchSuccessEvent
import com.cyrirel.sleep.analytics2.analyticsName
import com.cyrirel.sleep.presentation.sections.shop.sale.SaleSource
import javax.inject.Inject

class ShopifyTracker @Inject constructor(
    private val analytics: Analytics,
    private val source: SaleSource
) {

    fun trackOpened() {
        analytics.logEvent(PurchSuccessEvent(source.analyticsName()))
    }
}
