/*
 * Supplies the SleepStore by passing the AppDatabase from its provider to the data module's
 * provideDbStore on each get().
 */
package com.cyrirel.sleep.di;

import com.cyrirel.sleep.data.repository2.SleepStore;
import com.cyrirel.sleep.database.AppDatabase;

public final class DaoProvider implements javax.inject.Provider<SleepStore> {
    private final DataModule module;

    private final javax.inject.Provider<AppDatabase> databaseProvider;

    public DaoProvider(DataModule module, javax.inject.Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static DaoProvider create(DataModule module, javax.inject.Provider<AppDatabase> databaseProvider) {
        return new DaoProvider(module, databaseProvider);
    }

    /**
     * A null SleepStore from provideDbStore makes Dagger's check throw a NullPointerException, so
     * callers never receive null from here.
     */
    public static SleepStore provideDao(DataModule module, AppDatabase database) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDbStore(database));
    }

    @Override
    public SleepStore get() {
        return provideDao(module, databaseProvider.get());
    }
}
