/*
 * Builds the SoundPlaybackListener through AppModule.provideEventAnalytics. It feeds that method
 * the Analytics tracker that trackerProvider yields at the moment get() runs.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.analytics.Analytics;
import com.cyrirel.sleep.core.feature.SoundPlaybackListener;

public final class HistoryFactory implements javax.inject.Provider<SoundPlaybackListener> {
  private final AppModule module;

  private final javax.inject.Provider<Analytics> trackerProvider;

  public HistoryFactory(AppModule module, javax.inject.Provider<Analytics> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SoundPlaybackListener get() {
    return provideHistory(module, trackerProvider.get());
  }

  public static HistoryFactory create(AppModule module, javax.inject.Provider<Analytics> trackerProvider) {
    return new HistoryFactory(module, trackerProvider);
  }

  public static SoundPlaybackListener provideHistory(AppModule instance, Analytics tracker) {
    // A null from provideEventAnalytics throws a NullPointerException instead of reaching the
    // consumer.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideEventAnalytics(tracker));
  }
}
