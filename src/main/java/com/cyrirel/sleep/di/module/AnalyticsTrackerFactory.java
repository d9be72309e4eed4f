package com.cyrirel.sleep.di.module;

import android.content.Context;

import com.cyrirel.sleep.analytics.Analytics;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsTrackerFactory implements f.a.a<Analytics> {
  private final AnalyticsModule module;

  private final f.a.a<Context> contextProvider;

  private final f.a.a<FirebaseAnalytics> firebaseProvider;

  private final f.a.a<AppsFlyerLib> appsFlyerProvider;

  private final f.a.a<com.facebook.appevents.g_2> facebookProvider;

  public AnalyticsTrackerFactory(AnalyticsModule module, f.a.a<Context> contextProvider,
      f.a.a<FirebaseAnalytics> firebaseProvider, f.a.a<AppsFlyerLib> appsFlyerProvider,
      f.a.a<com.facebook.appevents.g_2> facebookProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.firebaseProvider = firebaseProvider;
    this.appsFlyerProvider = appsFlyerProvider;
    this.facebookProvider = facebookProvider;
  }

  @Override
  public Analytics get() {
    return provideAnalyticsTracker(module, contextProvider.get(), firebaseProvider.get(), appsFlyerProvider.get(), facebookProvider.get());
  }

  public static AnalyticsTrackerFactory create(AnalyticsModule module,
      f.a.a<Context> contextProvider, f.a.a<FirebaseAnalytics> firebaseProvider,
      f.a.a<AppsFlyerLib> appsFlyerProvider, f.a.a<com.facebook.appevents.g_2> facebookProvider) {
    return new AnalyticsTrackerFactory(module, contextProvider, firebaseProvider, appsFlyerProvider, facebookProvider);
  }

  public static Analytics provideAnalyticsTracker(AnalyticsModule instance, Context context,
      FirebaseAnalytics firebase, AppsFlyerLib appsFlyer, com.facebook.appevents.g_2 facebook) {
    return c.a.b_2.c(instance.provideAnalyticsTracker(context, firebase, appsFlyer, facebook));
  }
}
