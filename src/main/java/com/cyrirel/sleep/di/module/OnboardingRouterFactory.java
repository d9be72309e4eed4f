package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.presentation.sections.onboarding.ActionMapper;

public final class OnboardingRouterFactory implements f.a.a {
  public static ActionMapper provideOnboardingRouter(OnboardingModule instance) {
    ActionMapper mapper = instance.provideOnboardingMapper();
    c.a.b_2.c(mapper);
    return mapper;
  }
}
