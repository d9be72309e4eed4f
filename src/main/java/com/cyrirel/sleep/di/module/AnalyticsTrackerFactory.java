/*
 * Supplies the Analytics object by asking AnalyticsModule to build it from a Context and the
 * Firebase, AppsFlyer and Facebook event loggers. Each input comes from its own provider, so get()
 * resolves all four at call time and hands them to the static helper. The helper does the real
 * work and rejects a null result. No built tracker is kept here, so every get() goes back to the
 * module.
 */
package com.cyrirel.sleep.di.module;

import android.content.Context;

import com.cyrirel.sleep.analytics.Analytics;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsTrackerFactory implements javax.inject.Provider<Analytics> {
  /**
   * Module whose provideAnalyticsTracker method actually constructs the tracker.
   */
  private final AnalyticsModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<FirebaseAnalytics> firebaseProvider;

  private final javax.inject.Provider<AppsFlyerLib> appsFlyerProvider;

  private final javax.inject.Provider<com.facebook.appevents.AppEventsLogger> facebookProvider;

  public AnalyticsTrackerFactory(AnalyticsModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseProvider, javax.inject.Provider<AppsFlyerLib> appsFlyerProvider,
      javax.inject.Provider<com.facebook.appevents.AppEventsLogger> facebookProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.firebaseProvider = firebaseProvider;
    this.appsFlyerProvider = appsFlyerProvider;
    this.facebookProvider = facebookProvider;
  }

  @Override
  public Analytics get() {
    // Java evaluates arguments left to right, so the Context is requested first and the Facebook
    // logger last, all before the module runs.
    return provideAnalyticsTracker(module, contextProvider.get(), firebaseProvider.get(), appsFlyerProvider.get(), facebookProvider.get());
  }

  public static AnalyticsTrackerFactory create(AnalyticsModule module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<FirebaseAnalytics> firebaseProvider,
      javax.inject.Provider<AppsFlyerLib> appsFlyerProvider, javax.inject.Provider<com.facebook.appevents.AppEventsLogger> facebookProvider) {
    return new AnalyticsTrackerFactory(module, contextProvider, firebaseProvider, appsFlyerProvider, facebookProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds the four inputs. A null from
   * the module becomes a NullPointerException here instead of surfacing later in a consumer.
   */
  public static Analytics provideAnalyticsTracker(AnalyticsModule instance, Context context,
      FirebaseAnalytics firebase, AppsFlyerLib appsFlyer, com.facebook.appevents.AppEventsLogger facebook) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker(context, firebase, appsFlyer, facebook));
  }
}
