/*
 * Constructs a SleepRepository directly, without a module, from seven dependencies: a
 * SleepRecordDao, a RitualDao, a UserDao, a SettingsSnapshot, a SettingsStore, a ThreeTen
 * DateTimeFormatter and a TimeProvider. get() resolves each from its provider in constructor order
 * and passes them straight through, so every call produces a new repository.
 */
package com.cyrirel.sleep.schedule;

import com.cyrirel.sleep.util.common.settings.SettingsSnapshot;
import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.time.TimeProvider;
import com.cyrirel.sleep.database.dao.RitualDao;
import com.cyrirel.sleep.database.dao.SleepRecordDao;
import com.cyrirel.sleep.database.dao2.UserDao;

public final class ScreenDataFactory implements javax.inject.Provider<SleepRepository> {
    private final javax.inject.Provider<SleepRecordDao> dao;

    private final javax.inject.Provider<RitualDao> database;

    private final javax.inject.Provider<UserDao> sleepDao;

    /**
     * Yields the SettingsSnapshot passed fourth to the constructor.
     */
    private final javax.inject.Provider<SettingsSnapshot> sleepFileStore;

    private final javax.inject.Provider<SettingsStore> mediaStore;

    /**
     * Yields the ThreeTen DateTimeFormatter passed sixth to the constructor.
     */
    private final javax.inject.Provider<org.threeten.bp.format.DateTimeFormatter> clock;

    /**
     * Yields the TimeProvider passed last to the constructor.
     */
    private final javax.inject.Provider<TimeProvider> localeStore;

    public ScreenDataFactory(javax.inject.Provider<SleepRecordDao> dao, javax.inject.Provider<RitualDao> database, javax.inject.Provider<UserDao> sleepDao, javax.inject.Provider<SettingsSnapshot> sleepFileStore, javax.inject.Provider<SettingsStore> mediaStore, javax.inject.Provider<org.threeten.bp.format.DateTimeFormatter> clock, javax.inject.Provider<TimeProvider> localeStore) {
        this.dao = dao;
        this.database = database;
        this.sleepDao = sleepDao;
        this.sleepFileStore = sleepFileStore;
        this.mediaStore = mediaStore;
        this.clock = clock;
        this.localeStore = localeStore;
    }

    public static ScreenDataFactory create(javax.inject.Provider<SleepRecordDao> dao, javax.inject.Provider<RitualDao> database, javax.inject.Provider<UserDao> sleepDao, javax.inject.Provider<SettingsSnapshot> sleepFileStore, javax.inject.Provider<SettingsStore> mediaStore, javax.inject.Provider<org.threeten.bp.format.DateTimeFormatter> clock, javax.inject.Provider<TimeProvider> localeStore) {
        return new ScreenDataFactory(dao, database, sleepDao, sleepFileStore, mediaStore, clock, localeStore);
    }

    /**
     * Passes its seven arguments to the SleepRepository constructor unchanged and in the same
     * order, so the constructor's parameter order must stay in step with this method.
     */
    public static SleepRepository provideScreenData(SleepRecordDao dao, RitualDao database, UserDao sleepDao, SettingsSnapshot sleepFileStore, SettingsStore mediaStore, org.threeten.bp.format.DateTimeFormatter clock, TimeProvider localeStore) {
        return new SleepRepository(dao, database, sleepDao, sleepFileStore, mediaStore, clock, localeStore);
    }

    @Override
    public SleepRepository get() {
        return provideScreenData(dao.get(), database.get(), sleepDao.get(), sleepFileStore.get(), mediaStore.get(), clock.get(), localeStore.get());
    }
}
