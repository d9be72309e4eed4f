package com.cyrirel.sleep.di.module;

import com.appsflyer.AppsFlyerLib;

public final class AppsFlyerProvider implements f.a.a<AppsFlyerLib> {
  private final AnalyticsModule module;

  public AppsFlyerProvider(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public AppsFlyerLib get() {
    return provideAppsFlyer(module);
  }

  public static AppsFlyerProvider create(AnalyticsModule module) {
    return new AppsFlyerProvider(module);
  }

  public static AppsFlyerLib provideAppsFlyer(AnalyticsModule instance) {
    return c.a.b_2.c(instance.provideAppsFlyer());
  }
}
