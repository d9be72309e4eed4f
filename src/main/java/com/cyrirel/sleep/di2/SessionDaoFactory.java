package com.cyrirel.sleep.di2;

import com.cyrirel.sleep.database.AppDatabase;
import com.cyrirel.sleep.database.dao.RitualDao;

public final class SessionDaoFactory implements f.a.a {
    private final DataModule dataModule;

    private final f.a.a<AppDatabase> database;

    public SessionDaoFactory(DataModule dataModule, f.a.a<AppDatabase> database) {
        this.dataModule = dataModule;
        this.database = database;
    }

    @Override
    public RitualDao get() {
        return SessionDaoFactory.provideSessionDao(dataModule, database.get());
    }

    public static SessionDaoFactory create(DataModule dataModule, f.a.a<AppDatabase> database) {
        return new SessionDaoFactory(dataModule, database);
    }

    public static RitualDao provideSessionDao(DataModule instance, AppDatabase database) {
        RitualDao result = instance.provideRitualDao(database);
        c.a.b_2.c(result);
        return result;
    }
}
