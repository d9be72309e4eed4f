package com.cyrirel.sleep.di.module;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseAnalyticsFactory implements f.a.a<FirebaseAnalytics> {
  private final AnalyticsModule module;

  private final f.a.a<Context> contextProvider;

  public FirebaseAnalyticsFactory(AnalyticsModule module, f.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(module, contextProvider.get());
  }

  public static FirebaseAnalyticsFactory create(AnalyticsModule module,
      f.a.a<Context> contextProvider) {
    return new FirebaseAnalyticsFactory(module, contextProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(AnalyticsModule instance,
      Context context) {
    return c.a.b_2.c(instance.provideFirebaseAnalytics(context));
  }
}
