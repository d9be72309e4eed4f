package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation;

import com.cyrirel.sleep.analytics.Analytics;

public final class MeditationsHelper_Factory implements f.a.a {
  private final f.a.a<Analytics> analytics;

  public MeditationsHelper_Factory(f.a.a<Analytics> analytics) {
    this.analytics = analytics;
  }

  @Override
  public MeditationAnalytics get() {
    return provide(analytics.get());
  }

  public static MeditationsHelper_Factory create(f.a.a<Analytics> analytics) {
    return new MeditationsHelper_Factory(analytics);
  }

  public static MeditationAnalytics provide(Analytics analytics) {
    return new MeditationAnalytics(analytics);
  }
}
