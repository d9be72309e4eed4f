/*
 * Produces a new BreathingAnalytics wrapping the Analytics from the stored provider, which is
 * looked up again on every get().
 */
package com.cyrirel.sleep.presentation.sections.booster.breathing;

import com.cyrirel.sleep.analytics.Analytics;
import javax.inject.Provider;

public final class BreathingHelperFactory implements Provider {
  private final Provider<Analytics> appProvider;

  public BreathingHelperFactory(Provider<Analytics> appProvider) {
    this.appProvider = appProvider;
  }

  public static BreathingHelperFactory create(Provider<Analytics> appProvider) {
    return new BreathingHelperFactory(appProvider);
  }

  /**
   * Shared construction step, also usable by callers that already hold an Analytics.
   */
  public static BreathingAnalytics newInstance(Analytics app) {
    return new BreathingAnalytics(app);
  }

  @Override
  public BreathingAnalytics get() {
    return newInstance(appProvider.get());
  }
}
