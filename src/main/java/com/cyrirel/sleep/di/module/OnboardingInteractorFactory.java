package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingNavigator;
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingRouter;

public final class OnboardingInteractorFactory implements f.a.a {
    private final OnboardingModule onboardingModule;

    private final f.a.a<OnboardingNavigator> presenterProvider;

    public OnboardingInteractorFactory(OnboardingModule onboardingModule,
                                       f.a.a<OnboardingNavigator> presenterProvider) {
        this.onboardingModule = onboardingModule;
        this.presenterProvider = presenterProvider;
    }

    public static OnboardingInteractorFactory create(OnboardingModule onboardingModule,
                                                     f.a.a<OnboardingNavigator> presenterProvider) {
        return new OnboardingInteractorFactory(onboardingModule, presenterProvider);
    }

    public static OnboardingRouter provideOnboardingInteractor(
            OnboardingModule instance, OnboardingNavigator presenterProvider) {
        OnboardingRouter router = instance.routeAfterLogin(presenterProvider);
        c.a.b_2.c(router);
        return router;
    }

    @Override
    public OnboardingRouter get() {
        return provideOnboardingInteractor(onboardingModule, presenterProvider.get());
    }
}
