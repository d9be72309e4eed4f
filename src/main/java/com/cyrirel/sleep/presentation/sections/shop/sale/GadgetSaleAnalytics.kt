package com.cyrirel.sleep.presentation.sections.shop.sale

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.subscription.PurchClickEvent
import com.cyrirel.sleep.analytics.subscription.PurchViewEvent
import com.cyrirel.sleep.ui.core.analytics.mappers.saleBannerSourceName

class GadgetSaleAnalytics(
    private val analytics: Analytics,
    private val source: SaleSource
) {

    fun logBuyClick() {
        analytics.logEvent(PurchClickEvent(source.saleBannerSourceName()))
    }

    fun logCloseClick() {
        analytics.logEvent(PurchViewEvent(source.saleBannerSourceName()))
    }
}
