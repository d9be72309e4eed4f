/*
 * Supplies a HeartRateDao taken from DataModule.provideHeartRateDao, with the AppDatabase drawn
 * from the held provider each time get() runs.
 */
package com.cyrirel.sleep.di2;

import com.cyrirel.sleep.database.AppDatabase;
import com.cyrirel.sleep.database.heartrate.HeartRateDao;

public final class DaoFactory implements javax.inject.Provider {
    private final DataModule dataModule;

    private final javax.inject.Provider<AppDatabase> database;

    public DaoFactory(DataModule dataModule, javax.inject.Provider<AppDatabase> database) {
        this.dataModule = dataModule;
        this.database = database;
    }

    @Override
    public HeartRateDao get() {
        // Nothing is cached here, so whether the same DAO comes back depends on the module and on
        // the database provider.
        return DaoFactory.provideDao(dataModule, database.get());
    }

    public static DaoFactory create(DataModule dataModule, javax.inject.Provider<AppDatabase> database) {
        return new DaoFactory(dataModule, database);
    }

    public static HeartRateDao provideDao(DataModule instance, AppDatabase database) {
        HeartRateDao result = instance.provideHeartRateDao(database);
        // Throws a NullPointerException if the module returned null, so a missing DAO fails at the
        // point where the binding is resolved.
        dagger.internal.Preconditions.checkNotNullFromProvides(result);
        return result;
    }
}
