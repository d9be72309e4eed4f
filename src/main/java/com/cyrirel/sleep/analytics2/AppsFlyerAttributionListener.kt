package com.cyrirel.sleep.analytics2

import com.appsflyer.AppsFlyerConversionListener
import com.cyrirel.sleep.util.common.settings.SettingsStore

/**
 * Receives the AppsFlyer attribution: the campaign is logged once, deep links are handed to [DeepLinkHandler]
 */
class AppsFlyerAttributionListener(
    private val genAnalytics: OnboardingLeaveTracker,
    private val preferences: SettingsStore,
    private val deepLinkHandler: DeepLinkHandler
) : AppsFlyerConversionListener {

    override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
        timber.log.Timber.d("onConversionDataSuccess $conversionData")
        if (conversionData != null && !preferences.conversionSent) {
            genAnalytics.logCampaignAttribution(conversionData)
            preferences.conversionSent = true
        }
        deepLinkHandler.handleFirstLaunchData(conversionData)
    }

    override fun onConversionDataFail(error: String?) {
        timber.log.Timber.e("onConversionDataFail $error")
    }

    override fun onAppOpenAttribution(attributionData: Map<String, String>?) {
        timber.log.Timber.d("onAppOpenAttribution $attributionData")
        deepLinkHandler.handleAfDeepLinkData(attributionData)
    }

    override fun onAttributionFailure(error: String?) {
        timber.log.Timber.e("onAttributionFailure $error")
    }
}
