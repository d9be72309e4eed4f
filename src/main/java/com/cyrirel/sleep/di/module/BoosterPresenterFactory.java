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

public final class BoosterPresenterFactory implements f.a.a {
  private final BoosterModule module;

  private final f.a.a<ClearBoostUseCase> sessionProvider;

  private final f.a.a<ObserveAppModeUseCase> sleepDataProvider;

  private final f.a.a<BoosterPlayer> boosterServiceProvider;

  private final f.a.a<RitualAnalytics> boosterProvider;

  private final f.a.a<HomeDataProvider> statisticsProvider;

  private final f.a.a<SaveSleepAndSync> settingsProvider;

  private final f.a.a<DelayedSendVoiceStats> trackerProvider;

  private final f.a.a<SettingsStore> configProvider;

  private final f.a.a<SoundPlaybackListener> dataSourceProvider;

  private final f.a.a<SleepSettingsStore> sourceProvider;

  private final f.a.a<SleepRecordRepository> analyticsProvider;

  private final f.a.a<InAppReviewManager> mainPresenterProvider;

  public BoosterPresenterFactory(BoosterModule module, f.a.a<ClearBoostUseCase> sessionProvider,
      f.a.a<ObserveAppModeUseCase> sleepDataProvider, f.a.a<BoosterPlayer> boosterServiceProvider,
      f.a.a<RitualAnalytics> boosterProvider, f.a.a<HomeDataProvider> statisticsProvider,
      f.a.a<SaveSleepAndSync> settingsProvider, f.a.a<DelayedSendVoiceStats> trackerProvider,
      f.a.a<SettingsStore> configProvider, f.a.a<SoundPlaybackListener> dataSourceProvider,
      f.a.a<SleepSettingsStore> sourceProvider, f.a.a<SleepRecordRepository> analyticsProvider,
      f.a.a<InAppReviewManager> mainPresenterProvider) {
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
    return provideBoosterPresenter(module, sessionProvider.get(), sleepDataProvider.get(), boosterServiceProvider.get(), boosterProvider.get(), statisticsProvider.get(), settingsProvider.get(), trackerProvider.get(), configProvider.get(), dataSourceProvider.get(), sourceProvider.get(), analyticsProvider.get(), mainPresenterProvider.get());
  }

  public static BoosterPresenterFactory create(BoosterModule module,
      f.a.a<ClearBoostUseCase> sessionProvider, f.a.a<ObserveAppModeUseCase> sleepDataProvider,
      f.a.a<BoosterPlayer> boosterServiceProvider, f.a.a<RitualAnalytics> boosterProvider,
      f.a.a<HomeDataProvider> statisticsProvider, f.a.a<SaveSleepAndSync> settingsProvider,
      f.a.a<DelayedSendVoiceStats> trackerProvider, f.a.a<SettingsStore> configProvider,
      f.a.a<SoundPlaybackListener> dataSourceProvider, f.a.a<SleepSettingsStore> sourceProvider,
      f.a.a<SleepRecordRepository> analyticsProvider, f.a.a<InAppReviewManager> mainPresenterProvider) {
    return new BoosterPresenterFactory(module, sessionProvider, sleepDataProvider, boosterServiceProvider, boosterProvider, statisticsProvider, settingsProvider, trackerProvider, configProvider, dataSourceProvider, sourceProvider, analyticsProvider, mainPresenterProvider);
  }

  public static BoosterPresenter provideBoosterPresenter(BoosterModule instance,
      ClearBoostUseCase session, ObserveAppModeUseCase sleepData, BoosterPlayer boosterService,
      RitualAnalytics booster, HomeDataProvider statistics, SaveSleepAndSync settings,
      DelayedSendVoiceStats tracker, SettingsStore config, SoundPlaybackListener dataSource,
      SleepSettingsStore source, SleepRecordRepository analytics, InAppReviewManager mainPresenter) {
    BoosterPresenter presenter = instance.provideBoosterPresenter(session, sleepData, boosterService, booster, statistics, settings, tracker, config, dataSource, source, analytics, mainPresenter);
    c.a.b_2.c(presenter);
    return presenter;
  }
}
