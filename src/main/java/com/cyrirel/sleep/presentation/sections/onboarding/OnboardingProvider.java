/*
 * Supplies OnboardingActivityHolder objects: create always returns the single provider from its
 * holder class, while each get or newInstance call constructs a separate holder.
 */
package com.cyrirel.sleep.presentation.sections.onboarding;

public final class OnboardingProvider implements javax.inject.Provider {
  @Override
  public OnboardingActivityHolder get() {
    return newInstance();
  }

  public static OnboardingProvider create() {
    return SingletonHolder.INSTANCE;
  }

  public static OnboardingActivityHolder newInstance() {
    return new OnboardingActivityHolder();
  }

  private static final class SingletonHolder {
    private static final OnboardingProvider INSTANCE = new OnboardingProvider();
  }
}
