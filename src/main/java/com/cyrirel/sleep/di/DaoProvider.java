package com.cyrirel.sleep.di;

import com.cyrirel.sleep.data.repository2.SleepStore;
import com.cyrirel.sleep.database.AppDatabase;

public final class DaoProvider implements f.a.a<SleepStore> {
    private final DataModule module;

    private final f.a.a<AppDatabase> databaseProvider;

    public DaoProvider(DataModule module, f.a.a<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static DaoProvider create(DataModule module, f.a.a<AppDatabase> databaseProvider) {
        return new DaoProvider(module, databaseProvider);
    }

    public static SleepStore provideDao(DataModule module, AppDatabase database) {
        return c.a.b_2.c(module.provideDbStore(database));
    }

    @Override
    public SleepStore get() {
        return provideDao(module, databaseProvider.get());
    }
}
