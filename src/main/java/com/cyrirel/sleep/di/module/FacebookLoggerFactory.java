package com.cyrirel.sleep.di.module;

import android.content.Context;

public final class FacebookLoggerFactory implements f.a.a<com.facebook.appevents.g_2> {
  private final AnalyticsModule module;

  private final f.a.a<Context> contextProvider;

  public FacebookLoggerFactory(AnalyticsModule module, f.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public com.facebook.appevents.g_2 get() {
    return provideFacebookLogger(module, contextProvider.get());
  }

  public static FacebookLoggerFactory create(AnalyticsModule module,
      f.a.a<Context> contextProvider) {
    return new FacebookLoggerFactory(module, contextProvider);
  }

  public static com.facebook.appevents.g_2 provideFacebookLogger(AnalyticsModule instance,
      Context context) {
    return c.a.b_2.c(instance.provideFacebookEventsLogger(context));
  }
}
