/*
 * Supplies an OnboardingNavigator from OnboardingModule.provideOnboardingNavigator. It needs no
 * dependency besides the module, and the static method throws if the result is null.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingNavigator;

public final class OnboardingStepFactory implements javax.inject.Provider {
    private final OnboardingModule onboardingModule;

    public OnboardingStepFactory(OnboardingModule onboardingModule) {
        this.onboardingModule = onboardingModule;
    }

    public static OnboardingStepFactory create(OnboardingModule onboardingModule) {
        return new OnboardingStepFactory(onboardingModule);
    }

    public static OnboardingNavigator provideOnboardingStep(OnboardingModule instance) {
        OnboardingNavigator navigator = instance.provideOnboardingNavigator();
        // Throws NullPointerException on a null navigator, so get() never returns null.
        dagger.internal.Preconditions.checkNotNullFromProvides(navigator);
        return navigator;
    }

    @Override
    public OnboardingNavigator get() {
        return provideOnboardingStep(onboardingModule);
    }
}
