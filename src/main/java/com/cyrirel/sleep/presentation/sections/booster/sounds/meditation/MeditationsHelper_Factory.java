/*
 * Builds MeditationAnalytics from an Analytics provider. get resolves one Analytics per call and
 * hands it to provide, which wraps it in a new MeditationAnalytics. provide can also be called
 * directly when an Analytics instance is already available.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation;

import com.cyrirel.sleep.analytics.Analytics;

public final class MeditationsHelper_Factory implements javax.inject.Provider {
  private final javax.inject.Provider<Analytics> analytics;

  public MeditationsHelper_Factory(javax.inject.Provider<Analytics> analytics) {
    this.analytics = analytics;
  }

  @Override
  public MeditationAnalytics get() {
    return provide(analytics.get());
  }

  public static MeditationsHelper_Factory create(javax.inject.Provider<Analytics> analytics) {
    return new MeditationsHelper_Factory(analytics);
  }

  public static MeditationAnalytics provide(Analytics analytics) {
    return new MeditationAnalytics(analytics);
  }
}
