package com.cyrirel.sleep.di.module;

import android.content.Context;

import com.cyrirel.sleep.util.common.callback.Identifiable;
import com.appsflyer.AppsFlyerLib;

public final class AppsFlyerTrackerFactory implements f.a.a {
  private final AppModule module;

  private final f.a.a<Context> contextProvider;

  private final f.a.a<AppsFlyerLib> appsFlyerProvider;

  public AppsFlyerTrackerFactory(AppModule module, f.a.a<Context> contextProvider,
      f.a.a<AppsFlyerLib> appsFlyerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appsFlyerProvider = appsFlyerProvider;
  }

  @Override
  public Identifiable get() {
    return provideAppsFlyerTracker(module, contextProvider.get(), appsFlyerProvider.get());
  }

  public static AppsFlyerTrackerFactory create(AppModule module, f.a.a<Context> contextProvider,
      f.a.a<AppsFlyerLib> appsFlyerProvider) {
    return new AppsFlyerTrackerFactory(module, contextProvider, appsFlyerProvider);
  }

  public static Identifiable provideAppsFlyerTracker(AppModule instance, Context context,
      AppsFlyerLib appsFlyer) {
    Identifiable tracker = instance.provideAppsFlyerAnalytics(context, appsFlyer);
    c.a.b_2.c(tracker);
    return tracker;
  }
}
