/*
 * Creates the AnalyticsControllerImpl through AnalyticsModule from the Analytics tracker. It
 * yields the same type that GdprBindingFactory takes as its input.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.analytics.Analytics;
import com.cyrirel.sleep.presentation.gdpr.AnalyticsControllerImpl;

public final class GdprPresenterFactory implements javax.inject.Provider<AnalyticsControllerImpl> {
  private final AnalyticsModule module;

  private final javax.inject.Provider<Analytics> trackerProvider;

  public GdprPresenterFactory(AnalyticsModule module, javax.inject.Provider<Analytics> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AnalyticsControllerImpl get() {
    // The tracker is resolved from trackerProvider when get() runs, not when the factory is
    // constructed.
    return provideGdprPresenter(module, trackerProvider.get());
  }

  public static GdprPresenterFactory create(AnalyticsModule module,
      javax.inject.Provider<Analytics> trackerProvider) {
    return new GdprPresenterFactory(module, trackerProvider);
  }

  public static AnalyticsControllerImpl provideGdprPresenter(AnalyticsModule instance,
      Analytics analytics) {
    // A null controller from the module throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGdprPresenter(analytics));
  }
}
