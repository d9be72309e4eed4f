package com.cyrirel.sleep.di2;

import com.cyrirel.sleep.database.AppDatabase;
import com.cyrirel.sleep.database.dao.SleepRecordDao;

public final class AlarmDaoFactory implements f.a.a {
    private final DataModule dataModule;

    private final f.a.a<AppDatabase> database;

    public AlarmDaoFactory(DataModule dataModule, f.a.a<AppDatabase> database) {
        this.dataModule = dataModule;
        this.database = database;
    }

    @Override
    public SleepRecordDao get() {
        return AlarmDaoFactory.provideAlarmDao(dataModule, database.get());
    }

    public static AlarmDaoFactory create(DataModule dataModule, f.a.a<AppDatabase> database) {
        return new AlarmDaoFactory(dataModule, database);
    }

    public static SleepRecordDao provideAlarmDao(DataModule instance, AppDatabase database) {
        SleepRecordDao result = instance.provideSleepRecordDao(database);
        c.a.b_2.c(result);
        return result;
    }
}
