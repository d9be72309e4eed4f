/*
 * Provides a UserDao by passing the AppDatabase to RepositoryModule.provideUserDao, fetching the
 * database from its provider on each get() and keeping no cached DAO.
 */
package com.cyrirel.sleep.di.providers;

import com.cyrirel.sleep.database.AppDatabase;
import com.cyrirel.sleep.database.dao2.UserDao;

import javax.inject.Provider;

public final class SleepDaoFactory implements Provider {
    private final Provider<AppDatabase> appDatabaseProvider;
    private final RepositoryModule module;

    public SleepDaoFactory(RepositoryModule module, Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    public static SleepDaoFactory create(RepositoryModule module, Provider<AppDatabase> appDatabaseProvider) {
        return new SleepDaoFactory(module, appDatabaseProvider);
    }

    public static UserDao provideUserDao(RepositoryModule module, AppDatabase appDatabase) {
        // A null DAO from the module is rejected with a NullPointerException, so every caller of
        // get() or provideUserDao receives a non-null value.
        return (UserDao) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUserDao(appDatabase));
    }

    @Override
    public UserDao get() {
        return provideUserDao(module, this.appDatabaseProvider.get());
    }
}
