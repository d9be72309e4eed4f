/*
 * Supplies a SleepRepository built by RepositoryModule.provideRestUserStore from a RestApi, which
 * get() obtains from restApiProvider on each call.
 */
package com.cyrirel.sleep.di.providers;

import com.cyrirel.sleep.api2.RestApi;
import com.cyrirel.sleep.user.repository.SleepRepository;

import javax.inject.Provider;

public final class UserProfileRepositoryFactory implements Provider {
    private final RepositoryModule module;
    private final Provider<RestApi> restApiProvider;

    public UserProfileRepositoryFactory(RepositoryModule module, Provider<RestApi> restApiProvider) {
        this.module = module;
        this.restApiProvider = restApiProvider;
    }

    public static UserProfileRepositoryFactory create(RepositoryModule module, Provider<RestApi> restApiProvider) {
        return new UserProfileRepositoryFactory(module, restApiProvider);
    }

    public static SleepRepository provideRestUserStore(RepositoryModule module, RestApi restApi) {
        // The RestApi is forwarded unchanged. A null repository from the module raises a
        // NullPointerException, so callers of get() or provideRestUserStore never see null.
        return (SleepRepository) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRestUserStore(restApi));
    }

    @Override
    public SleepRepository get() {
        return provideRestUserStore(module, restApiProvider.get());
    }
}
