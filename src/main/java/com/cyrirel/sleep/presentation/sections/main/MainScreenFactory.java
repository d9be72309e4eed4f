/*
 * Supplies MainScreenPresenter instances for injection. The constructor, or create, stores
 * thirteen providers, one for each presenter constructor argument. get() asks each provider for a
 * value and passes the results to newMainPresenter, which calls the MainScreenPresenter
 * constructor with the same order. No presenter is cached, so every get() builds a fresh one.
 * Whether the dependencies themselves are shared depends on the providers passed in.
 */
package com.cyrirel.sleep.presentation.sections.main;

import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.core.feature.SettingsSyncAction;
import com.cyrirel.sleep.core.feature.sounds.SoundsAuthorizeAction;
import com.cyrirel.sleep.data.repository.HeartRateSettings;
import com.cyrirel.sleep.data.repository.SleepDataStore;
import com.cyrirel.sleep.data.repository.SleepProfileRepository;
import com.cyrirel.sleep.data.repository.SleepRecordRepository;
import com.cyrirel.sleep.data.repository.SleepSettingsStore;
import com.cyrirel.sleep.ads.interstitial.provider.InterstitialAdManager;
import com.cyrirel.sleep.analytics2.OnboardingLeaveTracker;
import javax.inject.Provider;

public final class MainScreenFactory implements Provider<MainScreenPresenter> {
  /**
   * Each provider field feeds one MainScreenPresenter constructor argument by position, not by
   * name. Its type parameter shows what it supplies.
   */
  private final Provider<AnalyticsTracker> sourceProvider;

  private final Provider<SleepSettingsStore> playerProvider;

  private final Provider<InterstitialAdManager> navigatorProvider;

  private final Provider<SettingsStore> timerProvider;

  private final Provider<MainScreenRouter> routerProvider;

  private final Provider<SleepDataStore> audioProvider;

  private final Provider<OnboardingLeaveTracker> reminderProvider;

  private final Provider<HeartRateSettings> alarmProvider;

  private final Provider<SoundsAuthorizeAction> storageProvider;

  private final Provider<SettingsSyncAction> analyticsProvider;

  private final Provider<InAppReviewManager> toastProvider;

  private final Provider<SleepRecordRepository> sleepProvider;

  private final Provider<SleepProfileRepository> noteProvider;

  /**
   * Arguments are stored as given and none is checked for null, so a null provider only fails once
   * get() dereferences it.
   */
  public MainScreenFactory(Provider<AnalyticsTracker> sourceProvider,
      Provider<SleepSettingsStore> playerProvider,
      Provider<InterstitialAdManager> navigatorProvider, Provider<SettingsStore> timerProvider,
      Provider<MainScreenRouter> routerProvider, Provider<SleepDataStore> audioProvider,
      Provider<OnboardingLeaveTracker> reminderProvider, Provider<HeartRateSettings> alarmProvider,
      Provider<SoundsAuthorizeAction> storageProvider, Provider<SettingsSyncAction> analyticsProvider,
      Provider<InAppReviewManager> toastProvider, Provider<SleepRecordRepository> sleepProvider,
      Provider<SleepProfileRepository> noteProvider) {
    this.sourceProvider = sourceProvider;
    this.playerProvider = playerProvider;
    this.navigatorProvider = navigatorProvider;
    this.timerProvider = timerProvider;
    this.routerProvider = routerProvider;
    this.audioProvider = audioProvider;
    this.reminderProvider = reminderProvider;
    this.alarmProvider = alarmProvider;
    this.storageProvider = storageProvider;
    this.analyticsProvider = analyticsProvider;
    this.toastProvider = toastProvider;
    this.sleepProvider = sleepProvider;
    this.noteProvider = noteProvider;
  }

  /**
   * Static shortcut equivalent to the constructor; it returns a new factory on every call.
   */
  public static MainScreenFactory create(Provider<AnalyticsTracker> sourceProvider,
      Provider<SleepSettingsStore> playerProvider,
      Provider<InterstitialAdManager> navigatorProvider, Provider<SettingsStore> timerProvider,
      Provider<MainScreenRouter> routerProvider, Provider<SleepDataStore> audioProvider,
      Provider<OnboardingLeaveTracker> reminderProvider, Provider<HeartRateSettings> alarmProvider,
      Provider<SoundsAuthorizeAction> storageProvider, Provider<SettingsSyncAction> analyticsProvider,
      Provider<InAppReviewManager> toastProvider, Provider<SleepRecordRepository> sleepProvider,
      Provider<SleepProfileRepository> noteProvider) {
    return new MainScreenFactory(sourceProvider, playerProvider, navigatorProvider, timerProvider, routerProvider, audioProvider, reminderProvider, alarmProvider, storageProvider, analyticsProvider, toastProvider, sleepProvider, noteProvider);
  }

  /**
   * Lets a caller that already holds all thirteen values build a presenter without providers. The
   * argument order must match the MainScreenPresenter constructor.
   */
  public static MainScreenPresenter newMainPresenter(AnalyticsTracker source,
      SleepSettingsStore player, InterstitialAdManager navigator, SettingsStore timer,
      MainScreenRouter router, SleepDataStore audio, OnboardingLeaveTracker reminder,
      HeartRateSettings alarm, SoundsAuthorizeAction storage, SettingsSyncAction analytics,
      InAppReviewManager toast, SleepRecordRepository sleep, SleepProfileRepository note) {
    return new MainScreenPresenter(source, player, navigator, timer, router, audio, reminder, alarm, storage, analytics, toast, sleep, note);
  }

  @Override
  public MainScreenPresenter get() {
    // Java evaluates these provider calls left to right, once per presenter. If one throws, the
    // later providers are never asked and no presenter is built.
    return newMainPresenter(sourceProvider.get(), playerProvider.get(), navigatorProvider.get(), timerProvider.get(), routerProvider.get(), audioProvider.get(), reminderProvider.get(), alarmProvider.get(), storageProvider.get(), analyticsProvider.get(), toastProvider.get(), sleepProvider.get(), noteProvider.get());
  }
}
