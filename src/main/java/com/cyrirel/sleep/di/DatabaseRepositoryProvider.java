package com.cyrirel.sleep.di;

import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.data.repository.BillingRepository;
import com.cyrirel.sleep.timer.engine.SessionPlanner;
import com.cyrirel.sleep.database.AppDatabase;

public final class DatabaseRepositoryProvider implements f.a.a<BillingRepository> {
    private final DataModule module;

    private final f.a.a<AppDatabase> databaseProvider;

    private final f.a.a<SessionPlanner> storeProvider;

    private final f.a.a<SettingsStore> sourceProvider;

    public DatabaseRepositoryProvider(DataModule module, f.a.a<AppDatabase> databaseProvider, f.a.a<SessionPlanner> storeProvider, f.a.a<SettingsStore> sourceProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
        this.storeProvider = storeProvider;
        this.sourceProvider = sourceProvider;
    }

    public static DatabaseRepositoryProvider create(DataModule module, f.a.a<AppDatabase> databaseProvider, f.a.a<SessionPlanner> storeProvider, f.a.a<SettingsStore> sourceProvider) {
        return new DatabaseRepositoryProvider(module, databaseProvider, storeProvider, sourceProvider);
    }

    public static BillingRepository provideRepository(DataModule module, AppDatabase database, SessionPlanner sessionPlanner, SettingsStore settings) {
        return c.a.b_2.c(module.provideBreathingRepository(database, sessionPlanner, settings));
    }

    @Override
    public BillingRepository get() {
        return provideRepository(module, databaseProvider.get(), storeProvider.get(), sourceProvider.get());
    }
}
