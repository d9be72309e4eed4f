/*
 * Holds one static method that returns the ActionMapper from
 * OnboardingModule.provideOnboardingMapper, throwing NullPointerException through Dagger's check
 * if the module gives null.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.presentation.sections.onboarding.ActionMapper;

public final class OnboardingRouterFactory implements javax.inject.Provider {
  public static ActionMapper provideOnboardingRouter(OnboardingModule instance) {
    ActionMapper mapper = instance.provideOnboardingMapper();
    dagger.internal.Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }
}
