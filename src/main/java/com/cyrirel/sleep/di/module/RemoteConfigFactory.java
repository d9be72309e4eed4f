/*
 * Binds the DeepLinkHandler as the AppLinkHandler. The handler is fetched from its provider,
 * handed to AnalyticsModule, then returned unchanged.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.analytics2.DeepLinkHandler;
import com.cyrirel.sleep.repository.remoteconfig.AppLinkHandler;

public final class RemoteConfigFactory implements javax.inject.Provider<AppLinkHandler> {
  private final AnalyticsModule module;

  /**
   * Yields the same handler type that SleepTrackerFactory passes to its module as the listener.
   */
  private final javax.inject.Provider<DeepLinkHandler> deepLinkHandlerProvider;

  public RemoteConfigFactory(AnalyticsModule module,
      javax.inject.Provider<DeepLinkHandler> deepLinkHandlerProvider) {
    this.module = module;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
  }

  @Override
  public AppLinkHandler get() {
    return provideRemoteConfig(module, deepLinkHandlerProvider.get());
  }

  public static RemoteConfigFactory create(AnalyticsModule module,
      javax.inject.Provider<DeepLinkHandler> deepLinkHandlerProvider) {
    return new RemoteConfigFactory(module, deepLinkHandlerProvider);
  }

  public static AppLinkHandler provideRemoteConfig(AnalyticsModule instance,
      DeepLinkHandler deepLinkHandler) {
    // The given instance itself is returned as the binding.
    instance.provideDeepLinkRemoteConfig(deepLinkHandler);
    // The return value of provideDeepLinkRemoteConfig is dropped, and a null handler is rejected
    // with a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(deepLinkHandler);
  }
}
