/*
 * Supplies an AgreementMapper by calling RepositoryModule.provideAgreementMapper(). There are no
 * other dependencies, nothing is cached between calls, and a null from the module is rejected with
 * a NullPointerException before it reaches the caller.
 */
package com.cyrirel.sleep.di.providers;

import com.cyrirel.sleep.mapper.AgreementMapper;

import javax.inject.Provider;

public final class SleepStoreFactory implements Provider {
    private final RepositoryModule module;

    public SleepStoreFactory(RepositoryModule module) {
        this.module = module;
    }

    public static SleepStoreFactory create(RepositoryModule module) {
        return new SleepStoreFactory(module);
    }

    public static AgreementMapper provideAgreementMapper(RepositoryModule module) {
        return (AgreementMapper) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAgreementMapper());
    }

    @Override
    public AgreementMapper get() {
        return provideAgreementMapper(module);
    }
}
