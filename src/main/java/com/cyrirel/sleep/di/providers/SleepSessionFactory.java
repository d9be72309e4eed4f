/*
 * Produces an AuthorizationDataProvider by combining AppSettings, an Identifiable and a
 * UserRepository in RepositoryModule.provideAuthorizationDataBuilder. On each call, get() queries
 * the three providers in that order and then delegates to the static method, which rejects a null
 * result.
 */
package com.cyrirel.sleep.di.providers;

import com.cyrirel.sleep.auth.AuthorizationDataProvider;
import com.cyrirel.sleep.util.common.callback.Identifiable;
import com.cyrirel.sleep.settings.AppSettings;
import com.cyrirel.sleep.user.repository.UserRepository;

import javax.inject.Provider;

public final class SleepSessionFactory implements Provider {
    private final Provider<AppSettings> appSettingsProvider;
    private final Provider<Identifiable> identifiableProvider;
    private final RepositoryModule module;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * The parameter order here (settings, identifiable, repository) matches create, the static
     * method and the module call. Only the references are kept, and nothing is resolved until
     * get().
     */
    public SleepSessionFactory(RepositoryModule module, Provider<AppSettings> appSettingsProvider,
            Provider<Identifiable> identifiableProvider, Provider<UserRepository> userRepositoryProvider) {
        this.module = module;
        this.appSettingsProvider = appSettingsProvider;
        this.identifiableProvider = identifiableProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static SleepSessionFactory create(RepositoryModule module,
            Provider<AppSettings> appSettingsProvider, Provider<Identifiable> identifiableProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new SleepSessionFactory(module, appSettingsProvider, identifiableProvider, userRepositoryProvider);
    }

    public static AuthorizationDataProvider provideAuthorizationDataBuilder(RepositoryModule module,
            AppSettings appSettings, Identifiable identifiable, UserRepository userRepository) {
        return (AuthorizationDataProvider) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAuthorizationDataBuilder(appSettings, identifiable, userRepository));
    }

    @Override
    public AuthorizationDataProvider get() {
        // If one provider throws, the providers after it are not queried and the module is not
        // called. A successful call still reaches the module anew every time.
        return provideAuthorizationDataBuilder(module, appSettingsProvider.get(),
                identifiableProvider.get(), userRepositoryProvider.get());
    }
}
