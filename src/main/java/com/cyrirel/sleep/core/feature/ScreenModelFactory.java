/*
 * Builds SettingsSyncAction objects on demand for injection code. The constructor or the static
 * create method stores five providers, one per repository or store. get() pulls one value from
 * each and passes them through newInstance to the SettingsSyncAction constructor, giving a fresh
 * action per call. newInstance also serves callers that already hold the five dependencies and
 * need no providers.
 */
package com.cyrirel.sleep.core.feature;

import com.cyrirel.sleep.data.repository.SleepDataStore;
import com.cyrirel.sleep.data.repository.SleepProfileRepository;
import com.cyrirel.sleep.data.repository.SleepRepository;
import com.cyrirel.sleep.data.repository.SleepSettingsStore;
import com.cyrirel.sleep.data.repository.SleepStatsRepository;

public final class ScreenModelFactory implements javax.inject.Provider<SettingsSyncAction> {
    /**
     * Each field feeds one constructor parameter by its position in get(), so any reordering must
     * keep the type order SleepProfileRepository, SleepSettingsStore, SleepStatsRepository,
     * SleepRepository, SleepDataStore.
     */
    private final javax.inject.Provider<SleepProfileRepository> sessionProvider;
    private final javax.inject.Provider<SleepSettingsStore> stateProvider;
    private final javax.inject.Provider<SleepStatsRepository> keyProvider;
    private final javax.inject.Provider<SleepRepository> configProvider;
    private final javax.inject.Provider<SleepDataStore> timerProvider;

    /**
     * Providers are stored unchecked; a null one only surfaces as a NullPointerException when
     * get() calls it.
     */
    public ScreenModelFactory(javax.inject.Provider<SleepProfileRepository> session, javax.inject.Provider<SleepSettingsStore> state, javax.inject.Provider<SleepStatsRepository> key, javax.inject.Provider<SleepRepository> config, javax.inject.Provider<SleepDataStore> timer) {
        this.sessionProvider = session;
        this.stateProvider = state;
        this.keyProvider = key;
        this.configProvider = config;
        this.timerProvider = timer;
    }

    public static ScreenModelFactory create(javax.inject.Provider<SleepProfileRepository> sessionProvider, javax.inject.Provider<SleepSettingsStore> stateProvider, javax.inject.Provider<SleepStatsRepository> keyProvider, javax.inject.Provider<SleepRepository> configProvider, javax.inject.Provider<SleepDataStore> timerProvider) {
        return new ScreenModelFactory(sessionProvider, stateProvider, keyProvider, configProvider, timerProvider);
    }

    public static SettingsSyncAction newInstance(SleepProfileRepository sleepProfileRepository, SleepSettingsStore sleepSettingsStore, SleepStatsRepository sleepStatsRepository, SleepRepository sleepRepository, SleepDataStore sleepDataStore) {
        return new SettingsSyncAction(sleepProfileRepository, sleepSettingsStore, sleepStatsRepository, sleepRepository, sleepDataStore);
    }

    @Override // f.a.a
    public SettingsSyncAction get() {
        // Arguments are evaluated left to right, so the providers are queried in field order, each
        // exactly once per call.
        return newInstance(this.sessionProvider.get(), this.stateProvider.get(), this.keyProvider.get(), this.configProvider.get(), this.timerProvider.get());
    }
}
