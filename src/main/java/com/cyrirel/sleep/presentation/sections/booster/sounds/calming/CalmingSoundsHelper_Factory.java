/*
 * Builds CalmingSoundsAnalytics from an Analytics provider. get resolves one Analytics per call
 * and passes it to provide, which wraps it in a new CalmingSoundsAnalytics.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming;

import com.cyrirel.sleep.analytics.Analytics;

public final class CalmingSoundsHelper_Factory implements javax.inject.Provider {
  private final javax.inject.Provider<Analytics> analytics;

  public CalmingSoundsHelper_Factory(javax.inject.Provider<Analytics> analytics) {
    this.analytics = analytics;
  }

  @Override
  public CalmingSoundsAnalytics get() {
    return provide(analytics.get());
  }

  public static CalmingSoundsHelper_Factory create(javax.inject.Provider<Analytics> analytics) {
    return new CalmingSoundsHelper_Factory(analytics);
  }

  /**
   * Usable directly when an Analytics instance is already in hand, bypassing the provider.
   */
  public static CalmingSoundsAnalytics provide(Analytics analytics) {
    return new CalmingSoundsAnalytics(analytics);
  }
}
