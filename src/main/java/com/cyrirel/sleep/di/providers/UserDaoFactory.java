/*
 * Creates a LocalSleepDataSource by passing the AppDatabase to
 * RepositoryModule.provideLocalUserStore, with the database drawn from appDatabaseProvider on
 * every get().
 */
package com.cyrirel.sleep.di.providers;

import com.cyrirel.sleep.database.AppDatabase;
import com.cyrirel.sleep.user.repository.LocalSleepDataSource;

import javax.inject.Provider;

public final class UserDaoFactory implements Provider {
    private final Provider<AppDatabase> appDatabaseProvider;
    private final RepositoryModule module;

    public UserDaoFactory(RepositoryModule module, Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    public static UserDaoFactory create(RepositoryModule module, Provider<AppDatabase> appDatabaseProvider) {
        return new UserDaoFactory(module, appDatabaseProvider);
    }

    public static LocalSleepDataSource provideLocalUserStore(RepositoryModule module, AppDatabase appDatabase) {
        // The static form lets a caller with an AppDatabase in hand skip the provider. Either path
        // ends in the same null check on the module result, so a null store surfaces as a
        // NullPointerException.
        return (LocalSleepDataSource) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLocalUserStore(appDatabase));
    }

    @Override
    public LocalSleepDataSource get() {
        return provideLocalUserStore(module, appDatabaseProvider.get());
    }
}
