/*
 * Obtains a SleepRecordDao from DataModule.provideSleepRecordDao, using an AppDatabase that get()
 * pulls from its provider on each call.
 */
package com.cyrirel.sleep.di2;

import com.cyrirel.sleep.database.AppDatabase;
import com.cyrirel.sleep.database.dao.SleepRecordDao;

public final class AlarmDaoFactory implements javax.inject.Provider {
    /**
     * Module whose method builds the DAO; it is held directly rather than through a provider.
     */
    private final DataModule dataModule;

    private final javax.inject.Provider<AppDatabase> database;

    public AlarmDaoFactory(DataModule dataModule, javax.inject.Provider<AppDatabase> database) {
        this.dataModule = dataModule;
        this.database = database;
    }

    @Override
    public SleepRecordDao get() {
        return AlarmDaoFactory.provideAlarmDao(dataModule, database.get());
    }

    public static AlarmDaoFactory create(DataModule dataModule, javax.inject.Provider<AppDatabase> database) {
        return new AlarmDaoFactory(dataModule, database);
    }

    public static SleepRecordDao provideAlarmDao(DataModule instance, AppDatabase database) {
        SleepRecordDao result = instance.provideSleepRecordDao(database);
        // Fails with a NullPointerException when the module method returns null, so this path
        // never hands a null DAO to its caller.
        dagger.internal.Preconditions.checkNotNullFromProvides(result);
        return result;
    }
}
