package com.cyrirel.sleep.di.core.screens.subscription

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.generic.GenSuccessSubscriptionEvent
import com.cyrirel.sleep.analytics.onboarding.OnbClickSubscriptionSelectionEvent
import com.cyrirel.sleep.analytics.onboarding.OnbLaterEvent
import com.cyrirel.sleep.analytics.onboarding.OnbSelectSubscriptionEvent
import com.cyrirel.sleep.analytics.onboarding.OnbSuccessSubscriptionEvent
import com.cyrirel.sleep.analytics.onboarding.OnbViewSubscriptionScreenEvent
import com.cyrirel.sleep.analytics.subscription.PurchClickEvent
import com.cyrirel.sleep.analytics.subscription.SubsSelectInAppEvent
import com.cyrirel.sleep.analytics.subscription.SubsSuccessInAppEvent
import com.cyrirel.sleep.analytics.subscription.SubsViewInAppEvent
import com.cyrirel.sleep.analytics2.analyticsName
import com.cyrirel.sleep.billing.BoosterProduct
import com.cyrirel.sleep.presentation.sections.subscription.simple.SubscriptionSource
import javax.inject.Inject

class SubscriptionAnalytics @Inject constructor(
    private val analytics: Analytics,
    private val purchaseLogger: PurchaseLogger
) {

    fun logScreenShown(source: SubscriptionSource) {
        when (source) {
            SubscriptionSource.ONBOARDING -> analytics.logEvent(OnbViewSubscriptionScreenEvent)
            else -> analytics.logEvent(SubsViewInAppEvent(source.analyticsName()))
        }
    }

    fun logSkuSelect(source: SubscriptionSource, skuItem: BoosterProduct) {
        when (source) {
            SubscriptionSource.ONBOARDING -> analytics.logEvent(OnbSelectSubscriptionEvent(skuItem.analyticsName()))
            else -> analytics.logEvent(SubsSelectInAppEvent(source.analyticsName(), skuItem.analyticsName()))
        }
    }

    fun logPurchaseStart(source: SubscriptionSource, skuItem: BoosterProduct) {
        when (source) {
            SubscriptionSource.ONBOARDING -> analytics.logEvent(OnbClickSubscriptionSelectionEvent(skuItem.analyticsName()))
            else -> analytics.logEvent(PurchClickEvent(source.analyticsName()))
        }
    }

    fun logSkuPurchase(source: SubscriptionSource, skuItem: BoosterProduct) {
        when (source) {
            SubscriptionSource.ONBOARDING -> analytics.logEvent(OnbSuccessSubscriptionEvent(skuItem.analyticsName()))
            else -> analytics.logEvent(SubsSuccessInAppEvent(source.analyticsName(), skuItem.analyticsName()))
        }
        analytics.logEvent(GenSuccessSubscriptionEvent(skuItem.analyticsName(), source.analyticsName()))
        purchaseLogger.log(skuItem)
    }

    // Only the onboarding paywall has a "later" event
    fun logPaywallHidden(source: SubscriptionSource) {
        if (source == SubscriptionSource.ONBOARDING) {
            analytics.logEvent(OnbLaterEvent("onb_subscription"))
        }
    }
}
