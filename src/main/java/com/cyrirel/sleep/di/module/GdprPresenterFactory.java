package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.analytics.Analytics;
import com.cyrirel.sleep.presentation.gdpr.AnalyticsControllerImpl;

public final class GdprPresenterFactory implements f.a.a<AnalyticsControllerImpl> {
  private final AnalyticsModule module;

  private final f.a.a<Analytics> trackerProvider;

  public GdprPresenterFactory(AnalyticsModule module, f.a.a<Analytics> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AnalyticsControllerImpl get() {
    return provideGdprPresenter(module, trackerProvider.get());
  }

  public static GdprPresenterFactory create(AnalyticsModule module,
      f.a.a<Analytics> trackerProvider) {
    return new GdprPresenterFactory(module, trackerProvider);
  }

  public static AnalyticsControllerImpl provideGdprPresenter(AnalyticsModule instance,
      Analytics analytics) {
    return c.a.b_2.c(instance.provideGdprPresenter(analytics));
  }
}
