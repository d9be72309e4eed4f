package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.analytics2.AppsFlyerAttributionListener;
import com.cyrirel.sleep.analytics2.DeepLinkHandler;
import com.cyrirel.sleep.analytics2.OnboardingLeaveTracker;
import com.cyrirel.sleep.util.common.settings.SettingsStore;

public final class SleepTrackerFactory implements f.a.a<AppsFlyerAttributionListener> {
  private final AnalyticsModule module;

  private final f.a.a<OnboardingLeaveTracker> sleepStoreProvider;

  private final f.a.a<SettingsStore> storageProvider;

  private final f.a.a<DeepLinkHandler> listenerProvider;

  public SleepTrackerFactory(AnalyticsModule module,
      f.a.a<OnboardingLeaveTracker> sleepStoreProvider, f.a.a<SettingsStore> storageProvider,
      f.a.a<DeepLinkHandler> listenerProvider) {
    this.module = module;
    this.sleepStoreProvider = sleepStoreProvider;
    this.storageProvider = storageProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public AppsFlyerAttributionListener get() {
    return provideSleepTracker(module, sleepStoreProvider.get(), storageProvider.get(), listenerProvider.get());
  }

  public static SleepTrackerFactory create(AnalyticsModule module,
      f.a.a<OnboardingLeaveTracker> sleepStoreProvider, f.a.a<SettingsStore> storageProvider,
      f.a.a<DeepLinkHandler> listenerProvider) {
    return new SleepTrackerFactory(module, sleepStoreProvider, storageProvider, listenerProvider);
  }

  public static AppsFlyerAttributionListener provideSleepTracker(AnalyticsModule instance,
      OnboardingLeaveTracker sleepStore, SettingsStore storage, DeepLinkHandler listener) {
    return c.a.b_2.c(instance.provideDeepLinkAnalytics(sleepStore, storage, listener));
  }
}
