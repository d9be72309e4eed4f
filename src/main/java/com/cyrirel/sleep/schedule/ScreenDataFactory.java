package com.cyrirel.sleep.schedule;

import com.cyrirel.sleep.util.common.settings.SettingsSnapshot;
import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.time.TimeProvider;
import com.cyrirel.sleep.database.dao.RitualDao;
import com.cyrirel.sleep.database.dao.SleepRecordDao;
import com.cyrirel.sleep.database.dao2.UserDao;

public final class ScreenDataFactory implements f.a.a<SleepRepository> {
    private final f.a.a<SleepRecordDao> dao;

    private final f.a.a<RitualDao> database;

    private final f.a.a<UserDao> sleepDao;

    private final f.a.a<SettingsSnapshot> sleepFileStore;

    private final f.a.a<SettingsStore> mediaStore;

    private final f.a.a<l.c.a.v.b_2> clock;

    private final f.a.a<TimeProvider> localeStore;

    public ScreenDataFactory(f.a.a<SleepRecordDao> dao, f.a.a<RitualDao> database, f.a.a<UserDao> sleepDao, f.a.a<SettingsSnapshot> sleepFileStore, f.a.a<SettingsStore> mediaStore, f.a.a<l.c.a.v.b_2> clock, f.a.a<TimeProvider> localeStore) {
        this.dao = dao;
        this.database = database;
        this.sleepDao = sleepDao;
        this.sleepFileStore = sleepFileStore;
        this.mediaStore = mediaStore;
        this.clock = clock;
        this.localeStore = localeStore;
    }

    public static ScreenDataFactory create(f.a.a<SleepRecordDao> dao, f.a.a<RitualDao> database, f.a.a<UserDao> sleepDao, f.a.a<SettingsSnapshot> sleepFileStore, f.a.a<SettingsStore> mediaStore, f.a.a<l.c.a.v.b_2> clock, f.a.a<TimeProvider> localeStore) {
        return new ScreenDataFactory(dao, database, sleepDao, sleepFileStore, mediaStore, clock, localeStore);
    }

    public static SleepRepository provideScreenData(SleepRecordDao dao, RitualDao database, UserDao sleepDao, SettingsSnapshot sleepFileStore, SettingsStore mediaStore, l.c.a.v.b_2 clock, TimeProvider localeStore) {
        return new SleepRepository(dao, database, sleepDao, sleepFileStore, mediaStore, clock, localeStore);
    }

    @Override
    public SleepRepository get() {
        return provideScreenData(dao.get(), database.get(), sleepDao.get(), sleepFileStore.get(), mediaStore.get(), clock.get(), localeStore.get());
    }
}
