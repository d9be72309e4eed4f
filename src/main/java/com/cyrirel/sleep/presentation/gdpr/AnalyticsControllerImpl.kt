/*
 * Acts as a PlaybackCallback that turns analytics, AppsFlyer and in-app messaging data collection
 * on or off. It also tags analytics and Crashlytics with a user id passed to onProgress. onStart
 * is skipped while already enabled, but onStop runs every time it is called.
 */
package com.cyrirel.sleep.presentation.gdpr

import android.app.Activity
import android.app.Application
import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.util.common.callback.PlaybackCallback
import com.appsflyer.AppsFlyerLib
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.inappmessaging.FirebaseInAppMessaging

class AnalyticsControllerImpl(private val application: Application,
                              private val analytics: Analytics
) : PlaybackCallback {

    /**
     * Volatile, so a change made on one thread is seen by onStart on another.
     */
    @Volatile
    private var enabled = false

    private var currentActivity: Activity? = null

    fun setActivity(activity: Activity?) {
        this.currentActivity = activity
    }

    override fun onProgress(progress: Long) {
        // The Long is passed as is to analytics and as its decimal string to Crashlytics.
        analytics.setUserId(progress)
        FirebaseCrashlytics.getInstance().setUserId(progress.toString())
    }

    override fun onStart() {
        if (enabled) return
        analytics.enable()
        startTracking()
        FirebaseInAppMessaging.getInstance().setAutomaticDataCollectionEnabled(true)
        enabled = true
    }

    override fun onStop() {
        analytics.disable()
        anonymizeTracking()
        FirebaseInAppMessaging.getInstance().setAutomaticDataCollectionEnabled(false)
        enabled = false
    }

    private fun anonymizeTracking() {
        AppsFlyerLib.getInstance().anonymizeUser(true)
    }

    private fun startTracking() {
        AppsFlyerLib.getInstance().anonymizeUser(false)
        // Starts with the activity given to setActivity if there is one, otherwise with the
        // application.
        AppsFlyerLib.getInstance().start(currentActivity ?: application)
    }

}
