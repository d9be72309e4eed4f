/*
 * Binds the analytics stack to Dagger. It covers the Facebook, Firebase and AppsFlyer SDK handles,
 * an Analytics facade built from them, and the AnalyticsControllerImpl and
 * AppsFlyerAttributionListener that sit on top. The Application passed to the constructor is used
 * beside the injected Context. Two methods only narrow existing objects to interface types.
 */
package com.cyrirel.sleep.di.module

import android.app.Application
import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics2.AppsFlyerAttributionListener
import com.cyrirel.sleep.analytics2.OnboardingLeaveTracker
import com.cyrirel.sleep.presentation.gdpr.AnalyticsControllerImpl
import com.cyrirel.sleep.repository.remoteconfig.AppLinkHandler
import com.cyrirel.sleep.analytics2.DeepLinkHandler
import com.cyrirel.sleep.util.common.callback.PlaybackCallback
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides

@Module
class AnalyticsModule(private val application: Application) {

    @Provides
    fun provideAnalyticsTracker(
        context: Context,
        firebaseAnalytics: FirebaseAnalytics,
        appsFlyerLib: AppsFlyerLib,
        facebookEventsLogger: AppEventsLogger
    ): Analytics {
        // The constructor's Application and the injected Context are both passed to the facade.
        // Callers that need the Application object get the one given when the module was created.
        return Analytics(
            application, context, facebookEventsLogger, firebaseAnalytics, appsFlyerLib
        )
    }

    @Provides
    fun provideGdprPresenter(analytics: Analytics): AnalyticsControllerImpl {
        // Unscoped, so each request for AnalyticsControllerImpl, including through
        // PlaybackCallback, builds a new controller around the given Analytics.
        return AnalyticsControllerImpl(
            application, analytics
        )
    }

    @Provides
    fun provideAppsFlyer(): AppsFlyerLib {
        // AppsFlyerLib.getInstance() returns the SDK's process-wide singleton, so every injection
        // shares one AppsFlyer object.
        return AppsFlyerLib.getInstance()
    }

    @Provides
    fun provideDeepLinkAnalytics(
        genAnalytics: OnboardingLeaveTracker, preferences: SettingsStore, deepLinkHandler: DeepLinkHandler
    ): AppsFlyerAttributionListener {
        // Combines the onboarding tracker, settings store and DeepLinkHandler into the listener
        // that handles AppsFlyer attribution.
        return AppsFlyerAttributionListener(
            genAnalytics, preferences, deepLinkHandler
        )
    }

    @Provides
    fun provideFacebookEventsLogger(context: Context): AppEventsLogger {
        // A new AppEventsLogger is created for each injection.
        return AppEventsLogger.newLogger(context)
    }

    @Provides
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics {
        // FirebaseAnalytics.getInstance returns the shared instance for the app.
        return FirebaseAnalytics.getInstance(context)
    }

    /**
     * Exposes the controller as PlaybackCallback without wrapping it, so callers of that interface
     * run the controller's own code.
     */
    @Provides
    fun provideAnalyticsController(analyticsControllerImpl: AnalyticsControllerImpl): PlaybackCallback {
        return analyticsControllerImpl
    }

    /**
     * Binds the same DeepLinkHandler object as AppLinkHandler.
     */
    @Provides
    fun provideDeepLinkRemoteConfig(deepLinkHandler: DeepLinkHandler): AppLinkHandler {
        return deepLinkHandler
    }

}
