/*
 * Builds the AppsFlyerAttributionListener through AnalyticsModule from the onboarding leave
 * tracker, the SettingsStore and the DeepLinkHandler. get() resolves the three providers left to
 * right at call time. The static helper forwards them in the same order and checks the result for
 * null. The DeepLinkHandler here is the same type that RemoteConfigFactory exposes as the
 * AppLinkHandler.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.analytics2.AppsFlyerAttributionListener;
import com.cyrirel.sleep.analytics2.DeepLinkHandler;
import com.cyrirel.sleep.analytics2.OnboardingLeaveTracker;
import com.cyrirel.sleep.util.common.settings.SettingsStore;

public final class SleepTrackerFactory implements javax.inject.Provider<AppsFlyerAttributionListener> {
  private final AnalyticsModule module;

  /**
   * Yields an OnboardingLeaveTracker. The field and parameter names do not match that type, so go
   * by the type when changing the wiring.
   */
  private final javax.inject.Provider<OnboardingLeaveTracker> sleepStoreProvider;

  private final javax.inject.Provider<SettingsStore> storageProvider;

  private final javax.inject.Provider<DeepLinkHandler> listenerProvider;

  public SleepTrackerFactory(AnalyticsModule module,
      javax.inject.Provider<OnboardingLeaveTracker> sleepStoreProvider, javax.inject.Provider<SettingsStore> storageProvider,
      javax.inject.Provider<DeepLinkHandler> listenerProvider) {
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
      javax.inject.Provider<OnboardingLeaveTracker> sleepStoreProvider, javax.inject.Provider<SettingsStore> storageProvider,
      javax.inject.Provider<DeepLinkHandler> listenerProvider) {
    return new SleepTrackerFactory(module, sleepStoreProvider, storageProvider, listenerProvider);
  }

  public static AppsFlyerAttributionListener provideSleepTracker(AnalyticsModule instance,
      OnboardingLeaveTracker sleepStore, SettingsStore storage, DeepLinkHandler listener) {
    // A null listener from the module throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDeepLinkAnalytics(sleepStore, storage, listener));
  }
}
