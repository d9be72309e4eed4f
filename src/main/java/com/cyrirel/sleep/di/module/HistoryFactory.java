package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.analytics.Analytics;
import com.cyrirel.sleep.core.feature.SoundPlaybackListener;

public final class HistoryFactory implements f.a.a<SoundPlaybackListener> {
  private final AppModule module;

  private final f.a.a<Analytics> trackerProvider;

  public HistoryFactory(AppModule module, f.a.a<Analytics> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SoundPlaybackListener get() {
    return provideHistory(module, trackerProvider.get());
  }

  public static HistoryFactory create(AppModule module, f.a.a<Analytics> trackerProvider) {
    return new HistoryFactory(module, trackerProvider);
  }

  public static SoundPlaybackListener provideHistory(AppModule instance, Analytics tracker) {
    return c.a.b_2.c(instance.provideEventAnalytics(tracker));
  }
}
