/*
 * Builds a UserMapper from a threeten DateTimeFormatter via RepositoryModule.provideUserMapper.
 * The formatter comes from sourceProvider, which get() queries on every call, and the static
 * method applies the null check.
 */
package com.cyrirel.sleep.di.providers;

import com.cyrirel.sleep.mapper.UserMapper;

import javax.inject.Provider;

public final class ReminderFactory implements Provider {
    private final RepositoryModule module;
    /**
     * Supplies the formatter passed as the mapper's only argument; it is not read until get()
     * runs.
     */
    private final Provider<org.threeten.bp.format.DateTimeFormatter> sourceProvider;

    public ReminderFactory(RepositoryModule module, Provider<org.threeten.bp.format.DateTimeFormatter> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static ReminderFactory create(RepositoryModule module, Provider<org.threeten.bp.format.DateTimeFormatter> sourceProvider) {
        return new ReminderFactory(module, sourceProvider);
    }

    public static UserMapper provideUserMapper(RepositoryModule module, org.threeten.bp.format.DateTimeFormatter source) {
        return (UserMapper) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUserMapper(source));
    }

    @Override
    public UserMapper get() {
        return provideUserMapper(module, sourceProvider.get());
    }
}
