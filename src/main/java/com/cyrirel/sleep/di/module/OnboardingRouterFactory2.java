/*
 * Supplies an OnboardingDataMapper from OnboardingModule.provideOnboardingMapperImpl. It needs no
 * other dependency, so get() simply passes the module to the static method, and that method throws
 * if the result is null.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingDataMapper;

public final class OnboardingRouterFactory2 implements javax.inject.Provider {
    private final OnboardingModule onboardingModule;

    public OnboardingRouterFactory2(OnboardingModule onboardingModule) {
        this.onboardingModule = onboardingModule;
    }

    public static OnboardingRouterFactory2 create(OnboardingModule onboardingModule) {
        return new OnboardingRouterFactory2(onboardingModule);
    }

    public static OnboardingDataMapper provideOnboardingRouter(OnboardingModule instance) {
        OnboardingDataMapper mapper = instance.provideOnboardingMapperImpl();
        // Throws NullPointerException when the module returns null.
        dagger.internal.Preconditions.checkNotNullFromProvides(mapper);
        return mapper;
    }

    @Override
    public OnboardingDataMapper get() {
        return provideOnboardingRouter(onboardingModule);
    }
}
