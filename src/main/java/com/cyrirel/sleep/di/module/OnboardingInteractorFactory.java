/*
 * Builds an OnboardingRouter on demand by passing a navigator to
 * OnboardingModule.provideOnboardingCoordinator. Construction only stores the module and the
 * provider. Each get call resolves a navigator and runs the module method again, so no router is
 * cached here.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingNavigator;
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingRouter;

public final class OnboardingInteractorFactory implements javax.inject.Provider {
    private final OnboardingModule onboardingModule;

    private final javax.inject.Provider<OnboardingNavigator> presenterProvider;

    public OnboardingInteractorFactory(OnboardingModule onboardingModule,
                                       javax.inject.Provider<OnboardingNavigator> presenterProvider) {
        this.onboardingModule = onboardingModule;
        this.presenterProvider = presenterProvider;
    }

    public static OnboardingInteractorFactory create(OnboardingModule onboardingModule,
                                                     javax.inject.Provider<OnboardingNavigator> presenterProvider) {
        return new OnboardingInteractorFactory(onboardingModule, presenterProvider);
    }

    public static OnboardingRouter provideOnboardingInteractor(
            OnboardingModule instance, OnboardingNavigator presenterProvider) {
        OnboardingRouter router = instance.provideOnboardingCoordinator(presenterProvider);
        // Dagger's check throws a NullPointerException if the module returned null, so callers
        // never receive a null router.
        dagger.internal.Preconditions.checkNotNullFromProvides(router);
        return router;
    }

    @Override
    public OnboardingRouter get() {
        // The navigator is looked up when get is called, not when the factory is built.
        return provideOnboardingInteractor(onboardingModule, presenterProvider.get());
    }
}
