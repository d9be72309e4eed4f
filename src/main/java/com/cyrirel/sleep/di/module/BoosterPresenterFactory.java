/*
 * Builds a BoosterPresenter from twelve dependencies through
 * BoosterModule.provideBoosterPresenter. The constructor and create store the module and one
 * javax.inject.Provider per dependency without calling any of them, so nothing is resolved until
 * get runs. Each get call then asks every provider for a value and passes the results, in fixed
 * order, to the static provideBoosterPresenter, which delegates to the module and refuses a null
 * presenter. The factory holds no other state and caches nothing, so whether presenters are shared
 * depends on how the module and the upstream providers are scoped.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.factory.screen.report.DelayedSendVoiceStats;
import com.cyrirel.sleep.factory.screen.report.HomeDataProvider;
import com.cyrirel.sleep.factory.screen.session.ClearBoostUseCase;
import com.cyrirel.sleep.factory.screen.session.ObserveAppModeUseCase;
import com.cyrirel.sleep.core.feature.SoundPlaybackListener;
import com.cyrirel.sleep.data.repository.SleepRecordRepository;
import com.cyrirel.sleep.data.repository.SleepSettingsStore;
import com.cyrirel.sleep.highlights.model.SaveSleepAndSync;
import com.cyrirel.sleep.presentation.sections.booster.BoosterPresenter;
import com.cyrirel.sleep.presentation.sections.booster.RitualAnalytics;
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer;
import com.cyrirel.sleep.presentation.sections.main.InAppReviewManager;
import com.cyrirel.sleep.util.common.settings.SettingsStore;

/**
 * The class implements the raw Provider type, so code that holds it only through that interface
 * gets Object from get and must cast to BoosterPresenter.
 */
public final class BoosterPresenterFactory implements javax.inject.Provider {
  private final BoosterModule module;

  /**
   * Field names here do not follow the types they hold; for example, sessionProvider supplies
   * ClearBoostUseCase. Wiring depends only on position, so go by the generic type, not the name,
   * when editing.
   */
  private final javax.inject.Provider<ClearBoostUseCase> sessionProvider;

  private final javax.inject.Provider<ObserveAppModeUseCase> sleepDataProvider;

  private final javax.inject.Provider<BoosterPlayer> boosterServiceProvider;

  private final javax.inject.Provider<RitualAnalytics> boosterProvider;

  private final javax.inject.Provider<HomeDataProvider> statisticsProvider;

  private final javax.inject.Provider<SaveSleepAndSync> settingsProvider;

  private final javax.inject.Provider<DelayedSendVoiceStats> trackerProvider;

  private final javax.inject.Provider<SettingsStore> configProvider;

  private final javax.inject.Provider<SoundPlaybackListener> dataSourceProvider;

  private final javax.inject.Provider<SleepSettingsStore> sourceProvider;

  private final javax.inject.Provider<SleepRecordRepository> analyticsProvider;

  private final javax.inject.Provider<InAppReviewManager> mainPresenterProvider;

  /**
   * The constructor only stores the references, so building the factory never asks any provider
   * for a value.
   */
  public BoosterPresenterFactory(BoosterModule module, javax.inject.Provider<ClearBoostUseCase> sessionProvider,
      javax.inject.Provider<ObserveAppModeUseCase> sleepDataProvider, javax.inject.Provider<BoosterPlayer> boosterServiceProvider,
      javax.inject.Provider<RitualAnalytics> boosterProvider, javax.inject.Provider<HomeDataProvider> statisticsProvider,
      javax.inject.Provider<SaveSleepAndSync> settingsProvider, javax.inject.Provider<DelayedSendVoiceStats> trackerProvider,
      javax.inject.Provider<SettingsStore> configProvider, javax.inject.Provider<SoundPlaybackListener> dataSourceProvider,
      javax.inject.Provider<SleepSettingsStore> sourceProvider, javax.inject.Provider<SleepRecordRepository> analyticsProvider,
      javax.inject.Provider<InAppReviewManager> mainPresenterProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.sleepDataProvider = sleepDataProvider;
    this.boosterServiceProvider = boosterServiceProvider;
    this.boosterProvider = boosterProvider;
    this.statisticsProvider = statisticsProvider;
    this.settingsProvider = settingsProvider;
    this.trackerProvider = trackerProvider;
    this.configProvider = configProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.sourceProvider = sourceProvider;
    this.analyticsProvider = analyticsProvider;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  @Override
  public BoosterPresenter get() {
    // The twelve providers are queried left to right in the order the constructor lists them. If
    // any provider throws, the ones after it are not asked and no presenter is built.
    return provideBoosterPresenter(module, sessionProvider.get(), sleepDataProvider.get(), boosterServiceProvider.get(), boosterProvider.get(), statisticsProvider.get(), settingsProvider.get(), trackerProvider.get(), configProvider.get(), dataSourceProvider.get(), sourceProvider.get(), analyticsProvider.get(), mainPresenterProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor and lets the factory be built
   * through a static call.
   */
  public static BoosterPresenterFactory create(BoosterModule module,
      javax.inject.Provider<ClearBoostUseCase> sessionProvider, javax.inject.Provider<ObserveAppModeUseCase> sleepDataProvider,
      javax.inject.Provider<BoosterPlayer> boosterServiceProvider, javax.inject.Provider<RitualAnalytics> boosterProvider,
      javax.inject.Provider<HomeDataProvider> statisticsProvider, javax.inject.Provider<SaveSleepAndSync> settingsProvider,
      javax.inject.Provider<DelayedSendVoiceStats> trackerProvider, javax.inject.Provider<SettingsStore> configProvider,
      javax.inject.Provider<SoundPlaybackListener> dataSourceProvider, javax.inject.Provider<SleepSettingsStore> sourceProvider,
      javax.inject.Provider<SleepRecordRepository> analyticsProvider, javax.inject.Provider<InAppReviewManager> mainPresenterProvider) {
    return new BoosterPresenterFactory(module, sessionProvider, sleepDataProvider, boosterServiceProvider, boosterProvider, statisticsProvider, settingsProvider, trackerProvider, configProvider, dataSourceProvider, sourceProvider, analyticsProvider, mainPresenterProvider);
  }

  /**
   * Can be called directly with values already resolved, bypassing the providers. Each argument is
   * forwarded to the module method in the same position.
   */
  public static BoosterPresenter provideBoosterPresenter(BoosterModule instance,
      ClearBoostUseCase session, ObserveAppModeUseCase sleepData, BoosterPlayer boosterService,
      RitualAnalytics booster, HomeDataProvider statistics, SaveSleepAndSync settings,
      DelayedSendVoiceStats tracker, SettingsStore config, SoundPlaybackListener dataSource,
      SleepSettingsStore source, SleepRecordRepository analytics, InAppReviewManager mainPresenter) {
    BoosterPresenter presenter = instance.provideBoosterPresenter(session, sleepData, boosterService, booster, statistics, settings, tracker, config, dataSource, source, analytics, mainPresenter);
    // Dagger's check throws NullPointerException when the module returns null, so callers of get
    // never receive a null presenter.
    dagger.internal.Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
