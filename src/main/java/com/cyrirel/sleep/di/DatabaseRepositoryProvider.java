/*
 * Supplies a BillingRepository by asking the data module's provideBreathingRepository for one,
 * given the database, a SessionPlanner and a SettingsStore. Each get() resolves all three from
 * their providers in that order and then calls the module, so the module is invoked again on every
 * call.
 */
package com.cyrirel.sleep.di;

import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.data.repository.BillingRepository;
import com.cyrirel.sleep.timer.engine.SessionPlanner;
import com.cyrirel.sleep.database.AppDatabase;

public final class DatabaseRepositoryProvider implements javax.inject.Provider<BillingRepository> {
    private final DataModule module;

    private final javax.inject.Provider<AppDatabase> databaseProvider;

    /**
     * Yields the SessionPlanner passed second to the module.
     */
    private final javax.inject.Provider<SessionPlanner> storeProvider;

    /**
     * Yields the SettingsStore passed last to the module.
     */
    private final javax.inject.Provider<SettingsStore> sourceProvider;

    public DatabaseRepositoryProvider(DataModule module, javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<SessionPlanner> storeProvider, javax.inject.Provider<SettingsStore> sourceProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
        this.storeProvider = storeProvider;
        this.sourceProvider = sourceProvider;
    }

    public static DatabaseRepositoryProvider create(DataModule module, javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<SessionPlanner> storeProvider, javax.inject.Provider<SettingsStore> sourceProvider) {
        return new DatabaseRepositoryProvider(module, databaseProvider, storeProvider, sourceProvider);
    }

    /**
     * Positional order is database, planner, settings; a null repository from the module fails
     * Dagger's check with a NullPointerException.
     */
    public static BillingRepository provideRepository(DataModule module, AppDatabase database, SessionPlanner sessionPlanner, SettingsStore settings) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBreathingRepository(database, sessionPlanner, settings));
    }

    @Override
    public BillingRepository get() {
        return provideRepository(module, databaseProvider.get(), storeProvider.get(), sourceProvider.get());
    }
}
