/*
 * Supplies the Identifiable that AppModule.provideAppsFlyerAnalytics produces from a Context and
 * an AppsFlyerLib instance. get asks both upstream providers on each call and routes the values
 * through the static method, which can also be called directly with values already resolved.
 */
package com.cyrirel.sleep.di.module;

import android.content.Context;

import com.cyrirel.sleep.util.common.callback.Identifiable;
import com.appsflyer.AppsFlyerLib;

public final class AppsFlyerTrackerFactory implements javax.inject.Provider {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<AppsFlyerLib> appsFlyerProvider;

  public AppsFlyerTrackerFactory(AppModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AppsFlyerLib> appsFlyerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appsFlyerProvider = appsFlyerProvider;
  }

  @Override
  public Identifiable get() {
    return provideAppsFlyerTracker(module, contextProvider.get(), appsFlyerProvider.get());
  }

  public static AppsFlyerTrackerFactory create(AppModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AppsFlyerLib> appsFlyerProvider) {
    return new AppsFlyerTrackerFactory(module, contextProvider, appsFlyerProvider);
  }

  /**
   * The module's result is returned unchanged after Dagger's check, so a null from
   * provideAppsFlyerAnalytics throws NullPointerException here instead of reaching the caller.
   */
  public static Identifiable provideAppsFlyerTracker(AppModule instance, Context context,
      AppsFlyerLib appsFlyer) {
    Identifiable tracker = instance.provideAppsFlyerAnalytics(context, appsFlyer);
    dagger.internal.Preconditions.checkNotNullFromProvides(tracker);
    return tracker;
  }
}
