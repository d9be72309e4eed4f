/*
 * Binds the application-wide object graph for Dagger. It holds the Application passed to its
 * constructor and exposes it as the Context that most providers here take as a parameter.
 * Providers marked @Singleton are built once per component and shared, while unmarked ones run
 * again on every injection. Several providers only return an injected implementation under its
 * interface. Others chain on each other: TimeProvider feeds WakeupCalculator, SettingsStore feeds
 * AppSettings, the comparator feeds the feature repository, and Gson with Resources feeds the
 * quotes source.
 */
package com.cyrirel.sleep.di.module

import android.app.Application
import android.content.Context
import android.content.res.Resources
import com.cyrirel.sleep.R
import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.common.ConnectivityChecker
import com.cyrirel.sleep.common.PermissionChecker
import com.cyrirel.sleep.app.common.PermissionCheckerImpl
import com.cyrirel.sleep.common.PolicyLinks
import com.cyrirel.sleep.common.SleepBoosterPreferences
import com.cyrirel.sleep.common.SurveyPreferences
import com.cyrirel.sleep.device.DeviceInfo
import com.cyrirel.sleep.analytics2.AppsFlyerIdProvider
import com.cyrirel.sleep.analytics2.SleepDurationTracker
import com.cyrirel.sleep.onboarding.audio.AudioPlaybackController
import com.cyrirel.sleep.onboarding.audio.SleepSoundPlayer
import com.cyrirel.sleep.init.AdsInitializer
import com.cyrirel.sleep.init.AmplitudeInitializer
import com.cyrirel.sleep.init.AppsFlyerInitializer
import com.cyrirel.sleep.init.ErrorHandlingInitializer
import com.cyrirel.sleep.init.FirebaseInitializer
import com.cyrirel.sleep.init.GdprInitializer
import com.cyrirel.sleep.init.NoOpInitializer
import com.cyrirel.sleep.init.PlaceholderInitializer
import com.cyrirel.sleep.alarm2.AlarmPendingIntents
import com.cyrirel.sleep.newfeature.NewFeatureRepository
import com.cyrirel.sleep.records.HistogramParser
import com.cyrirel.sleep.database.AppDatabase
import com.cyrirel.sleep.util.common.callback.Identifiable
import com.cyrirel.sleep.util.common.settings.SettingsSnapshot
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.util.common.settings.VersionComparator
import com.cyrirel.sleep.settings.AppSettings
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.state.DefaultStateHolder
import com.cyrirel.sleep.state.StateHolder
import com.cyrirel.sleep.time.SystemTimeProvider
import com.cyrirel.sleep.time.TimeProvider
import com.cyrirel.sleep.core.feature.DefaultWakeupCalculator
import com.cyrirel.sleep.core.feature.SoundPlaybackListener
import com.cyrirel.sleep.core.feature.WakeupCalculator
import com.cyrirel.sleep.timer.engine.SessionPlanner
import com.cyrirel.sleep.factory.screen.report.SendDelegate
import com.cyrirel.sleep.core.feature.review.ReviewLoader
import com.cyrirel.sleep.data.repository.HeartRateSettings
import com.cyrirel.sleep.initializer.CompositeAppInitializer
import com.cyrirel.sleep.di.app.AudioPlayer
import com.cyrirel.sleep.media.mapping.MediaSourceMapper
import com.cyrirel.sleep.presentation.gdpr.AgreementObserver
import com.cyrirel.sleep.presentation.gdpr.AgreementObserverImpl
import com.cyrirel.sleep.presentation.sections.booster.audio.VoiceCallbackStub
import com.cyrirel.sleep.presentation.sections.booster.service.BreathingExercisesProvider
import com.cyrirel.sleep.presentation.sections.main.InAppReviewManager
import com.cyrirel.sleep.presentation.sections.main.highlights.FileNameFormatter
import com.cyrirel.sleep.presentation.sections.main.highlights.FileNameProvider
import com.cyrirel.sleep.presentation.sections.main.highlights.HighlightsAnalytics
import com.cyrirel.sleep.presentation.sections.morning.alarm.service.AlarmPendingIntentsImpl
import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import io.reactivex.Flowable
import org.threeten.bp.Clock
import java.util.Comparator
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import com.cyrirel.sleep.presentation.sections.booster.ErrorLogger
import com.cyrirel.sleep.presentation.sections.morning.inspiration.GsonQuotesProvider
import com.cyrirel.sleep.presentation.sections.morning.inspiration.InspirationQuotesSource
import com.cyrirel.sleep.presentation.sections.morning.inspiration.ShareBitmapUseCase
import com.cyrirel.sleep.presentation.sections.morning.inspiration.ShareIntentCreator

@Module
class AppModule(private val application: Application) {

    @Provides
    @Singleton
    fun provideContext(): Context {
        // The Application itself is the only Context bound here, so every consumer gets the
        // application context, never an Activity.
        return application
    }

    /**
     * Unscoped, so each injection builds a new PermissionCheckerImpl around the shared application
     * context.
     */
    @Provides
    fun providePermissionChecker(context: Context): PermissionChecker {
        return PermissionCheckerImpl(context)
    }

    /**
     * Dagger builds each initializer from its own bindings and passes them on by position. The
     * constructor receives them in the argument order below, not the parameter order:
     * ErrorHandlingInitializer first, AppsFlyerInitializer second, GdprInitializer seventh and
     * AdsInitializer last. Reordering either list changes which initializer
     * CompositeAppInitializer sees at each position.
     */
    @Singleton
    @Provides
    fun provideAppInitializer(
        rxInitializer: ErrorHandlingInitializer,
        agreementObserverInitializer: GdprInitializer,
        stethoInitializer: NoOpInitializer,
        timberInitializer: PlaceholderInitializer,
        firebaseInitializer: FirebaseInitializer,
        amplitudeInitializer: AmplitudeInitializer,
        appsflyerInitializer: AppsFlyerInitializer,
        adInitializer: AdsInitializer
    ): CompositeAppInitializer =
        CompositeAppInitializer(
            rxInitializer,
            appsflyerInitializer,
            stethoInitializer,
            timberInitializer,
            firebaseInitializer,
            amplitudeInitializer,
            agreementObserverInitializer,
            adInitializer
        )

    @Provides
    @Singleton
    fun provideAlarmService(context: Context): AlarmPendingIntents =
        AlarmPendingIntentsImpl(context)

    /**
     * Uses the singleton TimeProvider bound further down, so calculations read the same time
     * source as the rest of the graph.
     */
    @Provides
    @Singleton
    fun provideDurationCalculator(timeProvider: TimeProvider): WakeupCalculator =
        DefaultWakeupCalculator(
            timeProvider
        )

    @Provides
    @Singleton
    fun provideAppsFlyerAnalytics(
        context: Context,
        appsFlyerLib: AppsFlyerLib
    ): Identifiable = AppsFlyerIdProvider(
        appsFlyerLib,
        context
    )

    /**
     * Takes the module's Application field directly; it is the same object that provideContext
     * hands out.
     */
    @Provides
    @Singleton
    fun provideBoosterService(): SessionPlanner =
        BreathingExercisesProvider(application)

    @Provides
    @Singleton
    fun provideTimeTracker(): StateHolder = DefaultStateHolder()

    /**
     * Clock.systemDefaultZone reads the default zone when the clock is built, and as a singleton
     * this clock keeps that zone for as long as the component lives.
     */
    @Provides
    @Singleton
    fun provideSystemClock(): Clock = Clock.systemDefaultZone()

    @Provides
    @Singleton
    fun provideAudioStorage(context: Context): ConnectivityChecker =
        ConnectivityChecker(context)

    /**
     * SettingsStore is the singleton SleepBoosterPreferences from providePreferences, so
     * DeviceInfo shares one preferences object with every other consumer.
     */
    @Provides
    @Singleton
    fun provideDeviceManager(appContext: Context, preferences: SettingsStore): AppSettings =
        DeviceInfo(appContext, preferences)

    @Provides
    @Singleton
    fun provideGson(): Gson {
        val builder = GsonBuilder()

        // Lenient mode lets readers from this Gson accept JSON outside the strict grammar, such as
        // unquoted names or single-quoted strings. The quotes source below parses with this
        // instance.
        builder.setLenient()

        return builder.create()
    }

    @Provides
    @Singleton
    fun provideRingtoneProvider(): HistogramParser = VoiceCallbackStub()

    @Provides
    @Singleton
    fun provideAudioPlayerAnalytics(@Named("music") audioPlayer: AudioPlayer, mapper: MediaSourceMapper): SleepSoundPlayer {
        // Repeat mode is switched on for the named music player before it is wrapped, so the
        // controller starts with looping on. Because the provider is a singleton, this runs once
        // per component.
        audioPlayer.setRepeatMode(true)

        return AudioPlaybackController(audioPlayer, mapper)
    }

    @Provides
    @Singleton
    fun provideAlarmRepository(
        dataBase: AppDatabase,
        versionsComparator: Comparator<String>,
        deviceManager: AppSettings
    ): HeartRateSettings {

        // Both DAOs come from the one database, but they are passed to NewFeatureRepository in the
        // reverse order of this extraction, newFeatureDao first. The comparator is the
        // VersionComparator from versionsComparator below.
        val mainScreenSessionDao = dataBase.mainScreenSessionDao
        val newFeatureDao = dataBase.newFeatureDao

        return NewFeatureRepository(
            newFeatureDao,
            mainScreenSessionDao,
            deviceManager,
            versionsComparator
        )
    }

    /**
     * The return type is inferred from the run block as PolicyLinks. The three fixed addresses are
     * passed by position as terms, billing terms and privacy policy.
     */
    @Provides
    @Singleton
    fun provideLegalLinks() = run {
        val terms = "https://policies.example/info/terms.html"
        val subscription = "https://policies.example/info/billing-terms.html"
        val policy = "https://policies.example/info/privacy-policy.html"

        PolicyLinks(
            terms,
            subscription,
            policy
        )
    }

    @Provides
    @Singleton
    fun providePreferences(context: Context): SettingsStore = SleepBoosterPreferences(context)

    /**
     * Unscoped, but every call reads resources from the single application context.
     */
    @Provides
    fun provideResources(context: Context): Resources = context.resources

    /**
     * Binds a lambda of type () -> String under the name favorites. Consumers must request that
     * function type with the same qualifier. The string resource is looked up each time the lambda
     * is called, not at injection.
     */
    @Provides
    @Named("favorites")
    fun favoriteSoundsTitle(
        context: Context
    ) = { context.getString(R.string.sounds_fav) }

    /**
     * Returns the Dagger-built InAppReviewManager as ReviewLoader. This binding has no scope, so
     * any sharing depends on how InAppReviewManager itself is scoped.
     */
    @Provides
    fun provideReviewInfoLoader(impl: InAppReviewManager): ReviewLoader {
        return impl
    }

    /**
     * Unscoped, so every injection wraps the shared Analytics in a new SleepDurationTracker.
     */
    @Provides
    fun provideEventAnalytics(analytics: Analytics): SoundPlaybackListener {
        return SleepDurationTracker(analytics)
    }

    /**
     * Same pattern as the review binding: the HighlightsAnalytics instance is exposed as
     * SendDelegate without wrapping.
     */
    @Provides
    fun provideHighlightsAnalytics(analytics: HighlightsAnalytics): SendDelegate {
        return analytics
    }

    @Provides
    fun provideShareVoiceNameProvider(shareVoiceNameProviderImpl: FileNameFormatter): FileNameProvider {
        return shareVoiceNameProviderImpl
    }

    @Provides
    @Singleton
    fun provideNetworkInfo(context: Context): SettingsSnapshot =
        SurveyPreferences(context)

    @Provides
    @Singleton
    fun provideTimeProvider(): TimeProvider = SystemTimeProvider()

    @Provides
    @Singleton
    fun secondsTicker(): Flowable<Long> {
        // Flowable.interval emits 0, 1, 2 and so on, one value per second. It is cold: the
        // singleton is one Flowable object, but each subscriber starts its own timer from 0. With
        // onBackpressureDrop, ticks that arrive while the subscriber has no pending request are
        // discarded rather than buffered. A subscriber stalled through ticks 5 to 7 sees 4 and
        // then 8.
        return Flowable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.ui())
            .onBackpressureDrop()
            .observeOn(Schedulers.mainThread())
    }

    /**
     * Shared through provideAlarmRepository, which passes it to NewFeatureRepository.
     */
    @Provides
    @Singleton
    fun versionsComparator(): Comparator<String> {
        return VersionComparator()
    }

    @Provides
    fun provideAgreementObserver(agreementObserverImpl: AgreementObserverImpl): AgreementObserver {
        return agreementObserverImpl
    }

    /**
     * Unscoped: each injection builds a new GsonQuotesProvider over the shared Resources and the
     * lenient singleton Gson.
     */
    @Provides
    fun provideInspirationQuotes(resources: Resources, gson: Gson): InspirationQuotesSource =
        GsonQuotesProvider(resources, gson)

    @Provides
    fun provideShareBitmap(shareIntentCreator: ShareIntentCreator): ShareBitmapUseCase = shareIntentCreator

    /**
     * ErrorLogger is used as a value of its own type, so it is an object declaration. Every
     * injection returns that one instance even though this binding has no scope.
     */
    @Provides
    fun provideErrorLogger(): ErrorLogger = ErrorLogger
}
