/*
 * Produces the FirebaseAnalytics instance from AnalyticsModule, given a Context taken from the
 * stored provider, and fails with a NullPointerException if the module returns null.
 */
package com.cyrirel.sleep.di.module;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseAnalyticsFactory implements javax.inject.Provider<FirebaseAnalytics> {
  private final AnalyticsModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public FirebaseAnalyticsFactory(AnalyticsModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // The Context is requested only here, at call time, so constructing the factory does not
    // itself ask for a Context.
    return provideFirebaseAnalytics(module, contextProvider.get());
  }

  public static FirebaseAnalyticsFactory create(AnalyticsModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new FirebaseAnalyticsFactory(module, contextProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(AnalyticsModule instance,
      Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytics(context));
  }
}
