/*
 * Supplies an AuthMatcher from RepositoryModule.provideAuthDataValidator(), with no dependencies
 * beyond the module. get() and the static provideAuthDataValidator share one path that converts a
 * null module result into a NullPointerException.
 */
package com.cyrirel.sleep.di.providers;

import com.cyrirel.sleep.auth.AuthMatcher;

import javax.inject.Provider;

public final class SleepSettingsFactory implements Provider {
    private final RepositoryModule module;

    public SleepSettingsFactory(RepositoryModule module) {
        this.module = module;
    }

    public static SleepSettingsFactory create(RepositoryModule module) {
        return new SleepSettingsFactory(module);
    }

    public static AuthMatcher provideAuthDataValidator(RepositoryModule module) {
        return (AuthMatcher) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAuthDataValidator());
    }

    @Override
    public AuthMatcher get() {
        return provideAuthDataValidator(this.module);
    }
}
