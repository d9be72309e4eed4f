/*
 * Returns a RitualDao from DataModule.provideRitualDao, handing it the AppDatabase that get()
 * obtains from the held provider on every call.
 */
package com.cyrirel.sleep.di2;

import com.cyrirel.sleep.database.AppDatabase;
import com.cyrirel.sleep.database.dao.RitualDao;

public final class SessionDaoFactory implements javax.inject.Provider {
    /**
     * Module whose method creates the DAO; it is used as is and never through a provider.
     */
    private final DataModule dataModule;

    private final javax.inject.Provider<AppDatabase> database;

    public SessionDaoFactory(DataModule dataModule, javax.inject.Provider<AppDatabase> database) {
        this.dataModule = dataModule;
        this.database = database;
    }

    @Override
    public RitualDao get() {
        return SessionDaoFactory.provideSessionDao(dataModule, database.get());
    }

    public static SessionDaoFactory create(DataModule dataModule, javax.inject.Provider<AppDatabase> database) {
        return new SessionDaoFactory(dataModule, database);
    }

    public static RitualDao provideSessionDao(DataModule instance, AppDatabase database) {
        RitualDao result = instance.provideRitualDao(database);
        // Rejects a null DAO from the module with a NullPointerException, so the failure shows
        // where the binding is resolved.
        dagger.internal.Preconditions.checkNotNullFromProvides(result);
        return result;
    }
}
