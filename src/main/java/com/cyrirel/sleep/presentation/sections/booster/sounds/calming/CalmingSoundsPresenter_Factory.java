package com.cyrirel.sleep.presentation.sections.booster.sounds.calming;

import com.cyrirel.sleep.onboarding.audio.SleepSoundPlayer;
import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.data.repository.SleepStatsRepository;
import com.cyrirel.sleep.factory.screen.report.UserDataProvider;
import com.cyrirel.sleep.injection.factories.UpdateUserUseCase;
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer;
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.CalmingSoundsReducer;

public final class CalmingSoundsPresenter_Factory implements f.a.a {
  private final f.a.a<UserDataProvider> soundsRepository;

  private final f.a.a<UpdateUserUseCase> updateUserUseCase;

  private final f.a.a<SleepSoundPlayer> previewPlayer;

  private final f.a.a<CalmingSoundsReducer> reducer;

  private final f.a.a<BoosterPlayer> boosterPlayer;

  private final f.a.a<CalmingSoundsAnalytics> analytics;

  private final f.a.a<CalmingSoundSource> source;

  private final f.a.a<SettingsStore> preferences;

  private final f.a.a<CalmingSoundsComponent> router;

  private final f.a.a<SleepStatsRepository> sleepStatsRepository;

  public CalmingSoundsPresenter_Factory(f.a.a<UserDataProvider> soundsRepository,
      f.a.a<UpdateUserUseCase> updateUserUseCase, f.a.a<SleepSoundPlayer> previewPlayer,
      f.a.a<CalmingSoundsReducer> reducer, f.a.a<BoosterPlayer> boosterPlayer,
      f.a.a<CalmingSoundsAnalytics> analytics, f.a.a<CalmingSoundSource> source,
      f.a.a<SettingsStore> preferences, f.a.a<CalmingSoundsComponent> router,
      f.a.a<SleepStatsRepository> sleepStatsRepository) {
    this.soundsRepository = soundsRepository;
    this.updateUserUseCase = updateUserUseCase;
    this.previewPlayer = previewPlayer;
    this.reducer = reducer;
    this.boosterPlayer = boosterPlayer;
    this.analytics = analytics;
    this.source = source;
    this.preferences = preferences;
    this.router = router;
    this.sleepStatsRepository = sleepStatsRepository;
  }

  @Override
  public CalmingSoundsPresenter get() {
    return newInstance(soundsRepository.get(), updateUserUseCase.get(), previewPlayer.get(), reducer.get(), boosterPlayer.get(), analytics.get(), source.get(), preferences.get(), router.get(), sleepStatsRepository.get());
  }

  public static CalmingSoundsPresenter_Factory create(f.a.a<UserDataProvider> soundsRepository,
      f.a.a<UpdateUserUseCase> updateUserUseCase, f.a.a<SleepSoundPlayer> previewPlayer,
      f.a.a<CalmingSoundsReducer> reducer, f.a.a<BoosterPlayer> boosterPlayer,
      f.a.a<CalmingSoundsAnalytics> analytics, f.a.a<CalmingSoundSource> source,
      f.a.a<SettingsStore> preferences, f.a.a<CalmingSoundsComponent> router,
      f.a.a<SleepStatsRepository> sleepStatsRepository) {
    return new CalmingSoundsPresenter_Factory(soundsRepository, updateUserUseCase, previewPlayer, reducer, boosterPlayer, analytics, source, preferences, router, sleepStatsRepository);
  }

  public static CalmingSoundsPresenter newInstance(UserDataProvider soundsRepository,
      UpdateUserUseCase updateUserUseCase, SleepSoundPlayer previewPlayer,
      CalmingSoundsReducer reducer, BoosterPlayer boosterPlayer, CalmingSoundsAnalytics analytics,
      CalmingSoundSource source, SettingsStore preferences, CalmingSoundsComponent router,
      SleepStatsRepository sleepStatsRepository) {
    return new CalmingSoundsPresenter(soundsRepository, updateUserUseCase, previewPlayer, reducer, boosterPlayer, analytics, source, preferences, router, sleepStatsRepository);
  }
}
