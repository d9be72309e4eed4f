/*
 * Exposes the AppsFlyerLib object from AnalyticsModule as a provider. Both get() and the static
 * helper end in provideAppsFlyer, which takes no arguments.
 */
package com.cyrirel.sleep.di.module;

import com.appsflyer.AppsFlyerLib;

public final class AppsFlyerProvider implements javax.inject.Provider<AppsFlyerLib> {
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
    // A null from the module is turned into a NullPointerException at this point.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAppsFlyer());
  }
}
