/*
 * Logs purchase-screen events tagged with the injected SaleSource's analytics name:
 * PurchClickEvent for buy clicks and PurchViewEvent for close signals.
 */
package com.cyrirel.sleep.presentation.sections.shop.sale

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.subscription.PurchClickEvent
import com.cyrirel.sleep.analytics.subscription.PurchViewEvent
import com.cyrirel.sleep.analytics2.analyticsName
import javax.inject.Inject

class GadgetSaleAnalytics @Inject constructor(
    private val analytics: Analytics,
    private val source: SaleSource
) {

    fun logBuyClick() {
        analytics.logEvent(PurchClickEvent(source.analyticsName()))
    }

    fun logCloseClick() {
        analytics.logEvent(PurchViewEvent(source.analyticsName()))
    }
}
