/*
 * Supplies the ActionMapper from OnboardingModule; it needs no other dependencies, so get() calls
 * the static method directly.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.presentation.sections.onboarding.ActionMapper;

public final class OnboardingRouterFactory implements javax.inject.Provider {
  private final OnboardingModule module;

  public OnboardingRouterFactory(OnboardingModule module) {
    this.module = module;
  }

  @Override
  public ActionMapper get() {
    return provideOnboardingRouter(module);
  }

  public static ActionMapper provideOnboardingRouter(OnboardingModule instance) {
    ActionMapper mapper = instance.provideOnboardingMapper();
    // A null mapper from the module throws NullPointerException here.
    dagger.internal.Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }
}
