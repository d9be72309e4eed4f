/*
 * Wraps an AudioPlayer and a MediaSourceMapper into a SleepSoundPlayer through
 * AppModule.provideAudioPlayerAnalytics. The static helper takes the values directly, while get
 * first resolves them from the two stored Providers.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.di.app.AudioPlayer;
import com.cyrirel.sleep.media.mapping.MediaSourceMapper;
import com.cyrirel.sleep.onboarding.audio.SleepSoundPlayer;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SleepAnalyzerFactory implements Provider {
  private final AppModule module;
  /**
   * firstProvider supplies the AudioPlayer and secondProvider supplies the MediaSourceMapper,
   * matching the order of provideAudioPlayerAnalytics' arguments.
   */
  private final Provider<AudioPlayer> firstProvider;
  private final Provider<MediaSourceMapper> secondProvider;

  public SleepAnalyzerFactory(AppModule module, Provider<AudioPlayer> firstProvider, Provider<MediaSourceMapper> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static SleepAnalyzerFactory create(AppModule module, Provider<AudioPlayer> firstProvider, Provider<MediaSourceMapper> secondProvider) {
    return new SleepAnalyzerFactory(module, firstProvider, secondProvider);
  }

  public static SleepSoundPlayer provideSleepAnalyzer(AppModule module, AudioPlayer player, MediaSourceMapper mediaSourceMapper) {
    SleepSoundPlayer playerWrapper = module.provideAudioPlayerAnalytics(player, mediaSourceMapper);
    Preconditions.checkNotNullFromProvides(playerWrapper);

    return playerWrapper;
  }

  @Override
  public SleepSoundPlayer get() {
    // Both providers are resolved on each call before delegating, so any null check applies to the
    // module's result only.
    return provideSleepAnalyzer(module, firstProvider.get(), secondProvider.get());
  }
}
