package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation;

import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.data.repository.SleepStatsRepository;
import com.cyrirel.sleep.factory.screen.report.MediaDataProvider;
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer;

public final class MeditationsPresenter_Factory implements f.a.a {
  private final f.a.a<SettingsStore> preferences;

  private final f.a.a<BoosterPlayer> boosterConnection;

  private final f.a.a<MeditationStateReducer> reducer;

  private final f.a.a<MeditationAnalytics> analytics;

  private final f.a.a<MediaDataProvider> soundsRepository;

  private final f.a.a<MeditationsViewModel> viewModel;

  private final f.a.a<SleepStatsRepository> sleepStatsRepository;

  private final f.a.a<MeditationSource> source;

  public MeditationsPresenter_Factory(f.a.a<SettingsStore> preferences,
      f.a.a<BoosterPlayer> boosterConnection, f.a.a<MeditationStateReducer> reducer,
      f.a.a<MeditationAnalytics> analytics, f.a.a<MediaDataProvider> soundsRepository,
      f.a.a<MeditationsViewModel> viewModel, f.a.a<SleepStatsRepository> sleepStatsRepository,
      f.a.a<MeditationSource> source) {
    this.preferences = preferences;
    this.boosterConnection = boosterConnection;
    this.reducer = reducer;
    this.analytics = analytics;
    this.soundsRepository = soundsRepository;
    this.viewModel = viewModel;
    this.sleepStatsRepository = sleepStatsRepository;
    this.source = source;
  }

  @Override
  public MeditationPresenter get() {
    return newInstance(preferences.get(), boosterConnection.get(), reducer.get(), analytics.get(), soundsRepository.get(), viewModel.get(), sleepStatsRepository.get(), source.get());
  }

  public static MeditationsPresenter_Factory create(f.a.a<SettingsStore> preferences,
      f.a.a<BoosterPlayer> boosterConnection, f.a.a<MeditationStateReducer> reducer,
      f.a.a<MeditationAnalytics> analytics, f.a.a<MediaDataProvider> soundsRepository,
      f.a.a<MeditationsViewModel> viewModel, f.a.a<SleepStatsRepository> sleepStatsRepository,
      f.a.a<MeditationSource> source) {
    return new MeditationsPresenter_Factory(preferences, boosterConnection, reducer, analytics, soundsRepository, viewModel, sleepStatsRepository, source);
  }

  public static MeditationPresenter newInstance(SettingsStore preferences,
      BoosterPlayer boosterConnection, MeditationStateReducer reducer,
      MeditationAnalytics analytics, MediaDataProvider soundsRepository,
      MeditationsViewModel viewModel, SleepStatsRepository sleepStatsRepository,
      MeditationSource source) {
    return new MeditationPresenter(preferences, boosterConnection, reducer, analytics, soundsRepository, viewModel, sleepStatsRepository, source);
  }
}
