/*
 * Builds a DatabaseSleepRepository directly through its constructor from a HeartRateDao and the
 * AppSettings, each taken from its provider when get() runs. No module and no null check are
 * involved, and every get() constructs a new repository.
 */
package com.cyrirel.sleep.repository;

import com.cyrirel.sleep.settings.AppSettings;
import com.cyrirel.sleep.database.heartrate.HeartRateDao;

public final class RepositoryFactory implements javax.inject.Provider<DatabaseSleepRepository> {
    private final javax.inject.Provider<HeartRateDao> databaseProvider;

    private final javax.inject.Provider<AppSettings> fileProvider;

    public RepositoryFactory(javax.inject.Provider<HeartRateDao> databaseProvider, javax.inject.Provider<AppSettings> fileProvider) {
        this.databaseProvider = databaseProvider;
        this.fileProvider = fileProvider;
    }

    public static RepositoryFactory create(javax.inject.Provider<HeartRateDao> databaseProvider, javax.inject.Provider<AppSettings> fileProvider) {
        return new RepositoryFactory(databaseProvider, fileProvider);
    }

    /**
     * Argument order matches the constructor: DAO first, then settings.
     */
    public static DatabaseSleepRepository provideRepository(HeartRateDao dao, AppSettings settings) {
        return new DatabaseSleepRepository(dao, settings);
    }

    @Override
    public DatabaseSleepRepository get() {
        return provideRepository(databaseProvider.get(), fileProvider.get());
    }
}
