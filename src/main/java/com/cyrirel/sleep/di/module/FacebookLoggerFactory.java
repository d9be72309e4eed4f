/*
 * Produces the Facebook AppEventsLogger from AnalyticsModule, using a Context pulled from its
 * provider each time get() runs. The logger is therefore built against whatever Context that
 * provider yields at that moment.
 */
package com.cyrirel.sleep.di.module;

import android.content.Context;

public final class FacebookLoggerFactory implements javax.inject.Provider<com.facebook.appevents.AppEventsLogger> {
  private final AnalyticsModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public FacebookLoggerFactory(AnalyticsModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public com.facebook.appevents.AppEventsLogger get() {
    return provideFacebookLogger(module, contextProvider.get());
  }

  public static FacebookLoggerFactory create(AnalyticsModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new FacebookLoggerFactory(module, contextProvider);
  }

  public static com.facebook.appevents.AppEventsLogger provideFacebookLogger(AnalyticsModule instance,
      Context context) {
    // The module's result must be non-null; otherwise a NullPointerException is thrown here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFacebookEventsLogger(context));
  }
}
