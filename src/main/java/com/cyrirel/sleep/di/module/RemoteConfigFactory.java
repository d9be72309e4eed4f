package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.analytics2.DeepLinkHandler;
import com.cyrirel.sleep.repository.remoteconfig.AppLinkHandler;

public final class RemoteConfigFactory implements f.a.a<AppLinkHandler> {
  private final AnalyticsModule module;

  private final f.a.a<DeepLinkHandler> deepLinkHandlerProvider;

  public RemoteConfigFactory(AnalyticsModule module,
      f.a.a<DeepLinkHandler> deepLinkHandlerProvider) {
    this.module = module;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
  }

  @Override
  public AppLinkHandler get() {
    return provideRemoteConfig(module, deepLinkHandlerProvider.get());
  }

  public static RemoteConfigFactory create(AnalyticsModule module,
      f.a.a<DeepLinkHandler> deepLinkHandlerProvider) {
    return new RemoteConfigFactory(module, deepLinkHandlerProvider);
  }

  public static AppLinkHandler provideRemoteConfig(AnalyticsModule instance,
      DeepLinkHandler deepLinkHandler) {
    // The given instance itself is returned as the binding.
    instance.provideDeepLinkRemoteConfig(deepLinkHandler);
    return c.a.b_2.c(deepLinkHandler);
  }
}
