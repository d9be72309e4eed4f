/*
 * Builds an AnalyticsTracker on every get() call. It takes an Analytics from the wrapped provider
 * and passes it to provideSettings, which calls the tracker's constructor. Nothing is cached, so
 * each call yields a new AnalyticsTracker.
 */
package com.cyrirel.sleep.presentation.sections.main;

import com.cyrirel.sleep.analytics.Analytics;
import javax.inject.Provider;

public final class MainDependencyFactory implements Provider<AnalyticsTracker> {
  private final Provider<Analytics> appProvider;

  public MainDependencyFactory(Provider<Analytics> appProvider) {
    this.appProvider = appProvider;
  }

  public static MainDependencyFactory create(Provider<Analytics> appProvider) {
    return new MainDependencyFactory(appProvider);
  }

  public static AnalyticsTracker provideSettings(Analytics app) {
    return new AnalyticsTracker(app);
  }

  @Override
  public AnalyticsTracker get() {
    return provideSettings(appProvider.get());
  }
}
