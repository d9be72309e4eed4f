/*
 * Builds OnboardingAnalytics objects around an Analytics dependency that is fetched through a
 * wrapped provider.
 */
package com.cyrirel.sleep.presentation.sections.onboarding;

import com.cyrirel.sleep.analytics.Analytics;

public final class OnboardingAnalyticsFactory implements javax.inject.Provider {
  private final javax.inject.Provider<Analytics> analyticsProvider;

  public OnboardingAnalyticsFactory(javax.inject.Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OnboardingAnalytics get() {
    // The Analytics provider is asked again on each get, so calls share one Analytics only if that
    // provider returns the same one.
    return newInstance(analyticsProvider.get());
  }

  /**
   * Unlike the holder-based providers, create returns a new factory on every call.
   */
  public static OnboardingAnalyticsFactory create(javax.inject.Provider<Analytics> analyticsProvider) {
    return new OnboardingAnalyticsFactory(analyticsProvider);
  }

  public static OnboardingAnalytics newInstance(Analytics analytics) {
    return new OnboardingAnalytics(analytics);
  }
}
