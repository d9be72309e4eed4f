package com.cyrirel.sleep.analytics

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject

class Analytics(
    private val application: Application,
    private val context: Context,
    private val facebookEventsLogger: AppEventsLogger,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val appsFlyerLib: AppsFlyerLib
) {

    private val amplitude: AmplitudeClient
        get() = Amplitude.getInstance()

    fun logEvent(event: AnalyticsEvent) {
        val bundle = Bundle().apply {
            event.params.forEach { (key, value) -> putString(key, value) }
        }
        firebaseAnalytics.logEvent(event.eventName, bundle)
        facebookEventsLogger.logEvent(event.eventName, bundle)
        appsFlyerLib.logEvent(context, event.eventName, event.params)
        amplitude.logEvent(event.eventName, JSONObject(event.params))
    }

    fun setUserId(userId: Long) {
        val id = userId.toString()
        firebaseAnalytics.setUserId(id)
        appsFlyerLib.setCustomerUserId(id)
        amplitude.setUserId(id)
        AppEventsLogger.setUserID(id)
    }

    fun setUserProperty(name: String, value: String) {
        firebaseAnalytics.setUserProperty(name, value)
        amplitude.identify(Identify().set(name, value))
    }

    fun setPushToken(token: String) {
        appsFlyerLib.updateServerUninstallToken(application, token)
    }

    fun enable() {
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        amplitude.setOptOut(false)
    }

    fun disable() {
        firebaseAnalytics.setAnalyticsCollectionEnabled(false)
        amplitude.setOptOut(true)
    }
}
