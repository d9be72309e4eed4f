/*
 * Root Dagger graph of the app. It combines app-wide modules for analytics, config, logging,
 * notifications, jobs, storage, network, purchases, playback and ads, and exposes entry points for
 * each screen. Screens either call an inject method directly or first get a subcomponent, which
 * inherits every binding here and adds its own. Dagger accepts only module instances as parameters
 * of subcomponent factory methods. So each holder, module or factory argument below is a module
 * whose constructor values (sources, modes, params) the caller must build before asking for the
 * injector.
 */
package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.di.module.AppModule
import com.cyrirel.sleep.di.module.AnalyticsModule
import com.cyrirel.sleep.di.module.RemoteConfigModule
import com.cyrirel.sleep.di.module.RemoteLoggerModule
import com.cyrirel.sleep.di.module.NotificationModule
import com.cyrirel.sleep.di.module.JobsModule
import com.cyrirel.sleep.di.module.LifecycleModule
import com.cyrirel.sleep.di.module.HowItWorksModule
import com.cyrirel.sleep.di.module.WakeTimePickerModule
import com.cyrirel.sleep.di.module.AlarmServiceModule
import com.cyrirel.sleep.di.DataModule
import com.cyrirel.sleep.di.providers.RepositoryModule
import com.cyrirel.sleep.api.di.NetworkModule
import com.cyrirel.sleep.di2.DatabaseModule
import com.cyrirel.sleep.di2.StoreModule
import com.cyrirel.sleep.di.factory.PurchaseModule
import com.cyrirel.sleep.di.app.player.PlayerFactory
import com.cyrirel.sleep.di.ads.BannerAdModule
import com.cyrirel.sleep.di.ads.FallbackAdModule
import com.cyrirel.sleep.di.ads.RemoteConfigAdModule
import com.cyrirel.sleep.di.ads.SecondaryBannerAdModule
import com.cyrirel.sleep.di.ads.SecondaryFallbackAdModule
import com.cyrirel.sleep.di.ads.SecondaryNativeAdModule
import com.cyrirel.sleep.database.provider.DatabaseProvider
import dagger.Component
import javax.inject.Singleton
import com.cyrirel.sleep.App
import com.cyrirel.sleep.di.module.BoostServiceModule
import com.cyrirel.sleep.di.module.BoosterCustomizeModule
import com.cyrirel.sleep.di.module.FeedbackMessageModule
import com.cyrirel.sleep.di.module.FeedbackModule
import com.cyrirel.sleep.di.module.MelodyPlayerModule
import com.cyrirel.sleep.di.module.ServiceModule
import com.cyrirel.sleep.di.module.SubscriptionDiscountModule
import com.cyrirel.sleep.di.module.SubscriptionSimpleModule
import com.cyrirel.sleep.di.ads.PrimaryNativeAdModule
import com.cyrirel.sleep.presentation.jobs.SetAlarmWorker
import com.cyrirel.sleep.presentation.sections.booster.breathing.BreathingInfoFragment
import com.cyrirel.sleep.presentation.sections.main.highlights.ShareBroadcastReceiver
import com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.instruction.InstructionFragment
import com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.unlock.UnlockDialogFragment
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceStorageOptionsFragment
import com.cyrirel.sleep.presentation.sections.main.smartalarm.SmartAlarmDialog
import com.cyrirel.sleep.presentation.sections.main.upsell.DobivashkaDialog
import com.cyrirel.sleep.presentation.sections.morning.alarm.receivers.BootReceiver
import com.cyrirel.sleep.presentation.sections.settings.feedback.directrate.DirectRateActivity
import com.cyrirel.sleep.presentation.sections.shop.congrats.GadgetCongratsActivity
import com.cyrirel.sleep.presentation.sections.survey.SurveyPopupActivity

/**
 * Ties the Singleton-scoped providers, such as those in DatabaseModule and StoreModule, to this
 * component's lifetime, so each is built once per AppComponent instance; subcomponents may not
 * reuse this scope.
 */
@Singleton
@Component(
    modules = [
        AppModule::class,
        AnalyticsModule::class,
        RemoteConfigModule::class,
        RemoteLoggerModule::class,
        NotificationModule::class,
        JobsModule::class,
        LifecycleModule::class,
        HowItWorksModule::class,
        WakeTimePickerModule::class,
        AlarmServiceModule::class,
        DataModule::class,
        RepositoryModule::class,
        NetworkModule::class,
        DatabaseModule::class,
        StoreModule::class,
        PurchaseModule::class,
        PlayerFactory::class,
        DatabaseProvider::class,
        BannerAdModule::class,
        FallbackAdModule::class,
        RemoteConfigAdModule::class,
        SecondaryBannerAdModule::class,
        SecondaryFallbackAdModule::class,
        SecondaryNativeAdModule::class
    ]
)
interface AppComponent {

    /**
     * Fills App's injected members from this graph; only bindings at root level are visible to it.
     */
    fun injectApp(app: App)

    fun injectSurveyPopup(activity: SurveyPopupActivity)

    fun injectGadgetCongrats(activity: GadgetCongratsActivity)

    /**
     * Every call to a subcomponent accessor returns a new instance, so a screen that needs its own
     * scoped objects to stay stable should keep the one it got.
     */
    fun getOnboardingComponent(): OnboardingComponent

    /**
     * Returns ActivityComponent, which injects ProblemsSettingsActivity; the main SettingsActivity
     * is injected through getSettingsInjector instead.
     */
    fun getSettingsComponent(): ActivityComponent

    fun getRitualComponent(): MorningSectionInjector

    fun getTimePickerInjector(): TimePickerInjector

    /**
     * The SleepQualityFactory module is built by the caller, so its constructor values become
     * bindings inside the returned MorningComponent.
     */
    fun getMorningComponent(factory: SleepQualityFactory): MorningComponent

    fun getVoiceRecordsInjector(holder: InitialDateHolder): VoiceRecordsInjector

    fun injectVoice(fragment: VoiceStorageOptionsFragment)

    fun getHowItWorksComponent(): HowItWorksInjector

    /**
     * Each call creates an injector bound to a single Params value, which SetAlarmModule hands to
     * the presenter.
     */
    fun getSetAlarmInjector(setAlarmModule: SetAlarmModule): SetAlarmInjector

    fun getAlarmServiceInjector(): AlarmServiceInjector

    fun injectDirectRate(activity: DirectRateActivity)

    fun getScheduleSettingsComponent(): ScheduleSettingsComponent

    fun getSubscriptionInjector(module: SubscriptionSimpleModule): SubscriptionInjector

    fun getDiscountInjector(module: SubscriptionDiscountModule): DiscountInjector

    fun getBoosterInjector(module: BoostServiceModule): BoosterInjector

    /**
     * Takes two modules because BreathingSettingsInjector lists both; the BreathingHolder instance
     * fixes which BreathingMode the activity receives.
     */
    fun getBreathingSettingsInjector(module: BreathingHolder, module2: BoostServiceModule): BreathingSettingsInjector

    fun injectBreathingInfo(fragment: BreathingInfoFragment)

    fun getBoosterServiceInjector(module: ServiceModule): BoosterServiceInjector

    /**
     * As with breathing settings, the caller supplies BoostServiceModule and the
     * CalmingSourceHolder that binds that screen's source.
     */
    fun getCalmingSoundsInjector(module: BoostServiceModule, holder: CalmingSourceHolder): CalmingSoundsActivityInjector

    fun injectSmartAlarmDialog(dialog: SmartAlarmDialog)

    fun injectDobivashka(dialog: DobivashkaDialog)

    /**
     * The sale screen and the web screen both take a GadgetSaleSourceHolder, so a caller can pass
     * the same source value to each.
     */
    fun getGadgetSaleInjector(holder: GadgetSaleSourceHolder): GadgetSaleInjector

    fun getShopifyWebInjector(holder: GadgetSaleSourceHolder): ShopifyWebInjector

    fun getNotificationServiceInjector(): NotificationServiceInjector

    fun injectBootReceiver(receiver: BootReceiver)

    fun getHeartRateInjector(module: HeartRatePresenterFactory): HeartRateInjector

    fun injectHeartRate(fragment: InstructionFragment)

    fun injectUnlockDialog(dialog: UnlockDialogFragment)

    /**
     * The VoiceRewardedModule instance decides which VoiceRewardedType the UnlockDialog is
     * injected with.
     */
    fun getVoiceResultInjector(module: VoiceRewardedModule): VoiceResultInjector

    fun injectShareReceiver(receiver: ShareBroadcastReceiver)

    fun getWriteFeedbackInjector(module: FeedbackMessageModule): WriteFeedbackInjector

    fun getDebugInjector(module: BoostServiceModule): DebugInjector

    fun getFeedbackRootInjector(module: FeedbackModule): FeedbackRootInjector

    /**
     * SetAlarmWorker is injected straight from the root, so it can use only bindings available at
     * app level.
     */
    fun injectSetAlarmWorker(worker: SetAlarmWorker)

    fun getSettingsInjector(module: SettingsModule): SettingsInjector

    fun getMelodyActivityInjector(module: BoostServiceModule): MelodyActivityInjector

    /**
     * Both modules of the customize screen come from the caller: BoosterCustomizeModule plus the
     * BoostServiceModule used by the other booster screens.
     */
    fun getCustomizeInjector(customizeModule: BoosterCustomizeModule, module: BoostServiceModule): CustomizeInjector

    fun getProgressInjector(module: MelodyPlayerModule): ProgressInjector

    fun getMeditationsComponent(module: BoostServiceModule, holder: MeditationSourceHolder): MeditationsComponent

    fun getAuthComponent(holder: AuthHolder): AuthComponent

    fun getSoundsSectionInjector(holder: SoundsModeHolder): SoundsSectionInjector

    fun getScreenInjector(module: ScreenModule): ScreenInjector

    /**
     * The argument is the SourceAnalyticsEvent module, which binds a HeartRateSource value; it is
     * not an event object itself.
     */
    fun getHeartMeasureComponent(event: SourceAnalyticsEvent): HeartResultInjector

    fun getLegalInjector(): LegalInjector

    fun getSubscriptionsFaqInjector(): SubscriptionsFaqInjector

    /**
     * Supplies both modules of AlarmActivityInjector; the AlarmScreenFactory instance fixes the
     * alarm type, id and enabled flag for one activity.
     */
    fun getAlarmInjector(module: PrimaryNativeAdModule, factory: AlarmScreenFactory): AlarmActivityInjector

    fun getSplashInjector(): SplashInjector

    /**
     * Works like the get-prefixed factories: MainSourceHolder is passed to the returned
     * MainComponent as a module instance.
     */
    fun plusMainComponent(holder: MainSourceHolder): MainComponent
}
