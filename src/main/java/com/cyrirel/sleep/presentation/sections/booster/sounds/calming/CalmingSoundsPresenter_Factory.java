/*
 * Builds CalmingSoundsPresenter objects from ten dependency providers. The constructor and create
 * only store the providers, so nothing is resolved when the factory is made. get asks each
 * provider for a value once per call and passes all ten to newInstance, which calls the presenter
 * constructor, so every get returns a new presenter. The dependencies inside it are shared only if
 * their providers hand out shared objects. The argument order in the constructor, get, create and
 * newInstance must stay in step with the presenter constructor's parameter list.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming;

import com.cyrirel.sleep.onboarding.audio.SleepSoundPlayer;
import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.data.repository.SleepStatsRepository;
import com.cyrirel.sleep.factory.screen.report.UserDataProvider;
import com.cyrirel.sleep.injection.factories.UpdateUserUseCase;
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer;
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.CalmingSoundsReducer;

public final class CalmingSoundsPresenter_Factory implements javax.inject.Provider {
  /**
   * A UserDataProvider fills the soundsRepository slot and becomes the presenter's first argument.
   */
  private final javax.inject.Provider<UserDataProvider> soundsRepository;

  private final javax.inject.Provider<UpdateUserUseCase> updateUserUseCase;

  /**
   * The preview player is a SleepSoundPlayer, kept apart from the BoosterPlayer held in
   * boosterPlayer.
   */
  private final javax.inject.Provider<SleepSoundPlayer> previewPlayer;

  private final javax.inject.Provider<CalmingSoundsReducer> reducer;

  private final javax.inject.Provider<BoosterPlayer> boosterPlayer;

  private final javax.inject.Provider<CalmingSoundsAnalytics> analytics;

  private final javax.inject.Provider<CalmingSoundSource> source;

  private final javax.inject.Provider<SettingsStore> preferences;

  /**
   * A CalmingSoundsComponent is passed to the presenter as its router.
   */
  private final javax.inject.Provider<CalmingSoundsComponent> router;

  private final javax.inject.Provider<SleepStatsRepository> sleepStatsRepository;

  public CalmingSoundsPresenter_Factory(javax.inject.Provider<UserDataProvider> soundsRepository,
      javax.inject.Provider<UpdateUserUseCase> updateUserUseCase, javax.inject.Provider<SleepSoundPlayer> previewPlayer,
      javax.inject.Provider<CalmingSoundsReducer> reducer, javax.inject.Provider<BoosterPlayer> boosterPlayer,
      javax.inject.Provider<CalmingSoundsAnalytics> analytics, javax.inject.Provider<CalmingSoundSource> source,
      javax.inject.Provider<SettingsStore> preferences, javax.inject.Provider<CalmingSoundsComponent> router,
      javax.inject.Provider<SleepStatsRepository> sleepStatsRepository) {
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
    // Java evaluates the arguments left to right, so soundsRepository is resolved first and
    // sleepStatsRepository last. Any side effect of resolving one dependency therefore happens
    // before the next is resolved.
    return newInstance(soundsRepository.get(), updateUserUseCase.get(), previewPlayer.get(), reducer.get(), boosterPlayer.get(), analytics.get(), source.get(), preferences.get(), router.get(), sleepStatsRepository.get());
  }

  public static CalmingSoundsPresenter_Factory create(javax.inject.Provider<UserDataProvider> soundsRepository,
      javax.inject.Provider<UpdateUserUseCase> updateUserUseCase, javax.inject.Provider<SleepSoundPlayer> previewPlayer,
      javax.inject.Provider<CalmingSoundsReducer> reducer, javax.inject.Provider<BoosterPlayer> boosterPlayer,
      javax.inject.Provider<CalmingSoundsAnalytics> analytics, javax.inject.Provider<CalmingSoundSource> source,
      javax.inject.Provider<SettingsStore> preferences, javax.inject.Provider<CalmingSoundsComponent> router,
      javax.inject.Provider<SleepStatsRepository> sleepStatsRepository) {
    return new CalmingSoundsPresenter_Factory(soundsRepository, updateUserUseCase, previewPlayer, reducer, boosterPlayer, analytics, source, preferences, router, sleepStatsRepository);
  }

  /**
   * Arguments pass through unchanged with no null check, so a null dependency reaches the
   * presenter constructor as it is.
   */
  public static CalmingSoundsPresenter newInstance(UserDataProvider soundsRepository,
      UpdateUserUseCase updateUserUseCase, SleepSoundPlayer previewPlayer,
      CalmingSoundsReducer reducer, BoosterPlayer boosterPlayer, CalmingSoundsAnalytics analytics,
      CalmingSoundSource source, SettingsStore preferences, CalmingSoundsComponent router,
      SleepStatsRepository sleepStatsRepository) {
    return new CalmingSoundsPresenter(soundsRepository, updateUserUseCase, previewPlayer, reducer, boosterPlayer, analytics, source, preferences, router, sleepStatsRepository);
  }
}
