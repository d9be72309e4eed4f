/*
 * Builds MeditationPresenter objects from eight dependency providers. The constructor and create
 * only store the providers; get resolves each one per call and passes the values to newInstance,
 * which calls the presenter constructor. Every get returns a new presenter, though the
 * dependencies it receives may be shared if their providers share them. The argument order across
 * get, create and newInstance must stay in step with the presenter constructor.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation;

import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.data.repository.SleepStatsRepository;
import com.cyrirel.sleep.factory.screen.report.MediaDataProvider;
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer;

public final class MeditationsPresenter_Factory implements javax.inject.Provider {
  private final javax.inject.Provider<SettingsStore> preferences;

  /**
   * The BoosterPlayer provider is named boosterConnection here and supplies the presenter's second
   * argument.
   */
  private final javax.inject.Provider<BoosterPlayer> boosterConnection;

  private final javax.inject.Provider<MeditationStateReducer> reducer;

  private final javax.inject.Provider<MeditationAnalytics> analytics;

  /**
   * A MediaDataProvider fills the soundsRepository slot.
   */
  private final javax.inject.Provider<MediaDataProvider> soundsRepository;

  /**
   * The MeditationsViewModel passed to the presenter is the same type the activity receives as its
   * router. Whether both get one instance depends on the provider.
   */
  private final javax.inject.Provider<MeditationsViewModel> viewModel;

  private final javax.inject.Provider<SleepStatsRepository> sleepStatsRepository;

  private final javax.inject.Provider<MeditationSource> source;

  public MeditationsPresenter_Factory(javax.inject.Provider<SettingsStore> preferences,
      javax.inject.Provider<BoosterPlayer> boosterConnection, javax.inject.Provider<MeditationStateReducer> reducer,
      javax.inject.Provider<MeditationAnalytics> analytics, javax.inject.Provider<MediaDataProvider> soundsRepository,
      javax.inject.Provider<MeditationsViewModel> viewModel, javax.inject.Provider<SleepStatsRepository> sleepStatsRepository,
      javax.inject.Provider<MeditationSource> source) {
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
    // Providers are called left to right, so preferences is resolved first and source last.
    return newInstance(preferences.get(), boosterConnection.get(), reducer.get(), analytics.get(), soundsRepository.get(), viewModel.get(), sleepStatsRepository.get(), source.get());
  }

  public static MeditationsPresenter_Factory create(javax.inject.Provider<SettingsStore> preferences,
      javax.inject.Provider<BoosterPlayer> boosterConnection, javax.inject.Provider<MeditationStateReducer> reducer,
      javax.inject.Provider<MeditationAnalytics> analytics, javax.inject.Provider<MediaDataProvider> soundsRepository,
      javax.inject.Provider<MeditationsViewModel> viewModel, javax.inject.Provider<SleepStatsRepository> sleepStatsRepository,
      javax.inject.Provider<MeditationSource> source) {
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
