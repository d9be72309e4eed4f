package com.cyrirel.sleep.repository;

import com.cyrirel.sleep.settings.AppSettings;
import com.cyrirel.sleep.database.heartrate.HeartRateDao;

public final class RepositoryFactory implements f.a.a<DatabaseSleepRepository> {
    private final f.a.a<HeartRateDao> databaseProvider;

    private final f.a.a<AppSettings> fileProvider;

    public RepositoryFactory(f.a.a<HeartRateDao> databaseProvider, f.a.a<AppSettings> fileProvider) {
        this.databaseProvider = databaseProvider;
        this.fileProvider = fileProvider;
    }

    public static RepositoryFactory create(f.a.a<HeartRateDao> databaseProvider, f.a.a<AppSettings> fileProvider) {
        return new RepositoryFactory(databaseProvider, fileProvider);
    }

    public static DatabaseSleepRepository provideRepository(HeartRateDao dao, AppSettings settings) {
        return new DatabaseSleepRepository(dao, settings);
    }

    @Override
    public DatabaseSleepRepository get() {
        return provideRepository(databaseProvider.get(), fileProvider.get());
    }
}
