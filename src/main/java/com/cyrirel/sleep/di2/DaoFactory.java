package com.cyrirel.sleep.di2;

import com.cyrirel.sleep.database.AppDatabase;
import com.cyrirel.sleep.database.heartrate.HeartRateDao;

public final class DaoFactory implements f.a.a {
    private final DataModule dataModule;

    private final f.a.a<AppDatabase> database;

    public DaoFactory(DataModule dataModule, f.a.a<AppDatabase> database) {
        this.dataModule = dataModule;
        this.database = database;
    }

    @Override
    public HeartRateDao get() {
        return DaoFactory.provideDao(dataModule, database.get());
    }

    public static DaoFactory create(DataModule dataModule, f.a.a<AppDatabase> database) {
        return new DaoFactory(dataModule, database);
    }

    public static HeartRateDao provideDao(DataModule instance, AppDatabase database) {
        HeartRateDao result = instance.provideHeartRateDao(database);
        c.a.b_2.c(result);
        return result;
    }
}
