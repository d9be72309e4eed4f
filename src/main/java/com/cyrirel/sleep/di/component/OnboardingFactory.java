/*
 * Returns the OnboardingLoginSource kept by an OnboardingLoginHolder, and throws a
 * NullPointerException through Dagger's Preconditions when the holder returns null.
 */
package com.cyrirel.sleep.di.component;

import com.cyrirel.sleep.presentation.sections.onboarding.login.OnboardingLoginSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OnboardingFactory implements Provider {
    public static OnboardingLoginSource create(OnboardingLoginHolder holder) {
        OnboardingLoginSource loginSource = holder.getLoginSource();
        Preconditions.checkNotNullFromProvides(loginSource);
        return loginSource;
    }
}
