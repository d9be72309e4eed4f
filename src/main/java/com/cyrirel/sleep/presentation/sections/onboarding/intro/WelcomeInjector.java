/*
 * Static setters for a WelcomeFragment: a presenter, an OnboardingActivityHolder stored as its
 * router, and PolicyLinks stored in its policiesLinksContainer field.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.intro;

import com.cyrirel.sleep.common.PolicyLinks;
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingActivityHolder;

public final class WelcomeInjector {
  public static void injectPresenter(WelcomeFragment instance, WelcomePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(WelcomeFragment instance, OnboardingActivityHolder router) {
    instance.router = router;
  }

  public static void injectPolicyLinks(WelcomeFragment instance, PolicyLinks policyLinks) {
    // The field name differs from the parameter name; this is the field that receives the links.
    instance.policiesLinksContainer = policyLinks;
  }
}
