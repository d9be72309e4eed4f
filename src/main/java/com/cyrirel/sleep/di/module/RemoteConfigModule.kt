/*
 * Configures Firebase Remote Config and layers the app's config repository over it. The Firebase
 * instance gets local defaults and settings, FirebaseRemoteConfigStore wraps it with Gson and the
 * context, and RemoteConfigRepository2 combines that store with analytics, saved prefs, deferred
 * app links, a version comparator and device settings. Interface bindings for the app-link fetcher
 * and the prefs point to the Facebook and SharedPreferences implementations.
 */
package com.cyrirel.sleep.di.module

import android.content.Context
import com.cyrirel.sleep.data.repository.SleepDataStore
import com.cyrirel.sleep.repository.remoteconfig.DeferredAppLinkFetcher
import com.cyrirel.sleep.repository.remoteconfig.FacebookDeferredAppLinkFetcher
import com.cyrirel.sleep.repository.remoteconfig.FirebaseRemoteConfigStore
import com.cyrirel.sleep.repository.remoteconfig.RemoteConfigAnalytics
import com.cyrirel.sleep.repository.remoteconfig.RemoteConfigPrefs
import com.cyrirel.sleep.repository.remoteconfig.RemoteConfigRepository
import com.cyrirel.sleep.repository.remoteconfig.RemoteConfigRepository2
import com.cyrirel.sleep.repository.remoteconfig.SharedRemoteConfigPrefs
import com.cyrirel.sleep.settings.AppSettings
import com.cyrirel.sleep.remoteconfig.FeedbackConfig
import com.cyrirel.sleep.remoteconfig.RitualBtnConfig
import com.cyrirel.sleep.remoteconfig.SixMonthSubscriptionConfig
import com.cyrirel.sleep.remoteconfig.SurveyConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import dagger.Module
import dagger.Provides
import com.google.gson.Gson

@Module
class RemoteConfigModule {

    @Provides
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig {
        // The builder is built unchanged, so the library's own default settings apply.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .build()
        // getInstance returns the default app's shared instance, and each call to this unscoped
        // provider re-applies defaults and settings to it.
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // apply the default values, then the settings
        firebaseRemoteConfig.setDefaultsAsync(defaultConfigValues())
        // Neither async task is awaited, so the instance is returned before they finish.
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        return firebaseRemoteConfig
    }

    /**
     * Keeps Comparator<String> and the other generic types unchanged in the signature so Dagger
     * matches the binding's key.
     */
    @Provides
    @JvmSuppressWildcards
    fun provideConfigRepository(
        firebaseStore: RemoteConfigRepository,
        analytics: RemoteConfigAnalytics,
        appLinkStore: DeferredAppLinkFetcher,
        configPrefs: RemoteConfigPrefs,
        versionsComparator: Comparator<String>,
        deviceManager: AppSettings
    ): SleepDataStore {
        // configPrefs is passed before appLinkStore, following the constructor's order rather than
        // this method's parameter order.
        return RemoteConfigRepository2(
            firebaseStore,
            analytics,
            configPrefs,
            appLinkStore,
            versionsComparator,
            deviceManager
        )
    }

    @Provides
    fun provideFirebaseStore(config: FirebaseRemoteConfig, context: Context): RemoteConfigRepository {
        // A new Gson is created for each store.
        return FirebaseRemoteConfigStore(
            config, Gson(), context
        )
    }

    @Provides
    fun provideAppLinkStore(impl: FacebookDeferredAppLinkFetcher): DeferredAppLinkFetcher {
        return impl
    }

    @Provides
    fun provideConfigPrefs(impl: SharedRemoteConfigPrefs): RemoteConfigPrefs {
        return impl
    }

    /**
     * Provides in-app values that Remote Config reports for these keys until fetched values are
     * activated.
     */
    private fun defaultConfigValues(): Map<String, Any> {
        val defaultValues = HashMap<String, Any>()
        // Stored as a Double, while the id keys below are Ints.
        defaultValues["andr_subsc_close_alpha"] = .3
        // The variant values come from the config classes, so a change in those classes changes
        // the defaults.
        defaultValues["andr_survey_2_19_0"] = SurveyConfig.FalseVariant.value
        defaultValues["andr_subs_6m_3_4_0"] =
            SixMonthSubscriptionConfig.PrimaryVariant.value
        defaultValues["andr_feedback_2_25_0"] = FeedbackConfig.DirectFeedback.value
        defaultValues["andr_calming_sound_id"] = 1000003
        defaultValues["andr_meditation_id"] = 17 //default meditation
        defaultValues["andr_start_btn_3_22_0"] = RitualBtnConfig.createDefault().value

        return defaultValues
    }


}
