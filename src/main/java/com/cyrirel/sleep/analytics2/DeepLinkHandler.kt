/*
 * Handles deep links that arrive as Facebook app links, AppsFlyer conversion data or launch
 * intents. Each entry point turns its input into a string or Uri and sends it through the same
 * private checks. An email-confirmation link logs a leave-done event, a lifetime premium link
 * turns on web premium, and a subscription config id found in the URI is stored under a fixed key.
 * The checks match substrings and run independently of each other.
 */
package com.cyrirel.sleep.analytics2

import android.content.Intent
import android.net.Uri
import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.repository.remoteconfig.AppLinkHandler
import com.cyrirel.sleep.repository.remoteconfig.AppLinkType
import com.cyrirel.sleep.repository.remoteconfig.RemoteConfigPrefs
import com.cyrirel.sleep.repository.remoteconfig.subscriptionConfigId
import com.cyrirel.sleep.ui.util.isFromHistory
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.facebook.applinks.AppLinkData
import javax.inject.Inject

class DeepLinkHandler @Inject constructor(
    private val genAnalytics: OnboardingLeaveTracker,
    private val configPrefs: RemoteConfigPrefs,
    private val analytics: Analytics,
    private val preferences: SettingsStore
) :
    AppLinkHandler {

    /**
     * A link with no target URI is ignored. Here the Uri is used directly, without the guarded
     * parsing that the other entry points use.
     */
    override fun handleAppLink(appLinkData: AppLinkData) {
        appLinkData.targetUri?.let {
            sendSubscriptionEvent(it)
            handleEmailConfirmation(it.toString())
            handlePremiumLink(it.toString())
        }
    }


    /**
     * Only the "af_dp" entry is read. Unlike handleFirstLaunchData, the email and premium checks
     * run on every call.
     */
    fun handleAfDeepLinkData(conversionData: Map<String,Any>?) {
        conversionData?.get("af_dp")?.let {
            val deepLink = it.toString()
            timber.log.Timber.d("af_dp=$it")
            handleEmailConfirmation(deepLink)
            handlePremiumLink(deepLink)
            handleUriString(deepLink)
        }
    }

    fun handleFirstLaunchData(conversionData: Map<String,Any>?) {
        conversionData?.let {
            // The `== true` comparison treats a missing key or a non-Boolean value as not first
            // launch.
            val isFirstLaunch = it["is_first_launch"] == true
            it["af_dp"]?.let { deepLink ->
                val deepLinkString = deepLink.toString()
                timber.log.Timber.d("af_dp=$deepLinkString")
                // Email confirmation and premium links only count on the first launch.
                if (isFirstLaunch) {
                    handleEmailConfirmation(deepLinkString)
                    handlePremiumLink(deepLinkString)
                }
                // The subscription config id is looked up on every launch, not only the first.
                handleUriString(deepLinkString)
            }
        }
    }

    fun handleIntent(intent: Intent) {
        if (intent.isFromHistory()) return

        // An intent without a data string is ignored.
        intent.dataString?.let {
            handleEmailConfirmation(it)
            handlePremiumLink(it)
            handleUriString(it)
        }
    }

    private fun handleEmailConfirmation(uri: String) {
        // A substring match, so the link still counts when it carries query parameters or other
        // surrounding text.
        if (uri.contains("sleepbooster://email/confirmation")) {
            genAnalytics.logLeaveDone()
        }
    }

    private fun handlePremiumLink(uriString: String) {
        if (uriString.contains("sleepbooster://premium/lifetime")) {
            activateWebPremium()
        }
    }

    private fun sendSubscriptionEvent(uri: Uri) {
        val source = uri.subscriptionConfigId()
        if (source != null) {
            // Every path passes AppLinkType.FB, including the AppsFlyer and intent entry points.
            configPrefs.putIfAbsent("andr_subs_6m_3_4_0", source, AppLinkType.FB)
        }
    }

    private fun handleUriString(uriString: String) {
        // Parse errors are only printed. By this point the email and premium checks in the caller
        // have already run.
        try {
            val uri = Uri.parse(uriString)
            sendSubscriptionEvent(uri)
        } catch (error: Throwable) {
            error.printStackTrace()
        }
    }

    private fun activateWebPremium() {
        // Sets both the local preference and the analytics user property.
        preferences.deepLinkLifetime = true
        analytics.setUserProperty("avrora_web", "true")
    }
}
