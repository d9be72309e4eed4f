/*
 * Supplies a WelcomePresenter by calling OnboardingModule.provideOnboardingStepFactory() each time
 * get() or create runs. The module is its only dependency.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.presentation.sections.onboarding.welcome.WelcomePresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OnboardingFlowFactory implements Provider {
  private final OnboardingModule module;

  public OnboardingFlowFactory(OnboardingModule module) {
    this.module = module;
  }

  @Override
  public WelcomePresenter get() {
    return create(module);
  }

  public static WelcomePresenter create(OnboardingModule module) {
    WelcomePresenter flow = module.provideOnboardingStepFactory();
    // A null presenter throws NullPointerException here.
    Preconditions.checkNotNullFromProvides(flow);

    return flow;
  }
}
