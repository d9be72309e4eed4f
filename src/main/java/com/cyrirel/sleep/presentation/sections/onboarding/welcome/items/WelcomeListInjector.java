/*
 * Hands a WelcomeThirdFragment the OnboardingActivityHolder it keeps as its router, by assigning
 * that field directly.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.welcome.items;

import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingActivityHolder;

public final class WelcomeListInjector {
  public static void injectRouter(WelcomeThirdFragment instance, OnboardingActivityHolder router) {
    instance.router = router;
  }
}
