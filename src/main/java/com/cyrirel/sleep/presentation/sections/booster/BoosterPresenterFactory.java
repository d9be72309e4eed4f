/*
 * Produces a new RitualAnalytics around the Analytics instance that the stored provider returns at
 * each get() call; newInstance() holds the only construction call.
 */
package com.cyrirel.sleep.presentation.sections.booster;

import com.cyrirel.sleep.analytics.Analytics;
import javax.inject.Provider;

public final class BoosterPresenterFactory implements Provider {
  private final Provider<Analytics> appProvider;

  public BoosterPresenterFactory(Provider<Analytics> appProvider) {
    this.appProvider = appProvider;
  }

  public static BoosterPresenterFactory create(Provider<Analytics> appProvider) {
    return new BoosterPresenterFactory(appProvider);
  }

  public static RitualAnalytics newInstance(Analytics app) {
    return new RitualAnalytics(app);
  }

  /**
   * One provider lookup and one new object per call.
   */
  @Override
  public RitualAnalytics get() {
    return newInstance(appProvider.get());
  }
}
