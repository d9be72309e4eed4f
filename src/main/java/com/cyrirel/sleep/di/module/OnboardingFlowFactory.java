package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.presentation.sections.onboarding.welcome.WelcomePresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OnboardingFlowFactory implements Provider {
  public static WelcomePresenter create(OnboardingModule module) {
    WelcomePresenter flow = module.provideWelcomePresenter();
    Preconditions.checkNotNullFromProvides(flow);

    return flow;
  }
}
