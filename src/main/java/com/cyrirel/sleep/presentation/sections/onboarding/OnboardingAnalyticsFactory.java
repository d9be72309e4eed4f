package com.cyrirel.sleep.presentation.sections.onboarding;

import com.cyrirel.sleep.analytics.Analytics;

public final class OnboardingAnalyticsFactory implements f.a.a {
  private final f.a.a<Analytics> analyticsProvider;

  public OnboardingAnalyticsFactory(f.a.a<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OnboardingAnalytics get() {
    return newInstance(analyticsProvider.get());
  }

  public static OnboardingAnalyticsFactory create(f.a.a<Analytics> analyticsProvider) {
    return new OnboardingAnalyticsFactory(analyticsProvider);
  }

  public static OnboardingAnalytics newInstance(Analytics analytics) {
    return new OnboardingAnalytics(analytics);
  }
}
