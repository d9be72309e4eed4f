package com.cyrirel.sleep.core.feature;

import com.cyrirel.sleep.data.repository.SleepDataStore;
import com.cyrirel.sleep.data.repository.SleepProfileRepository;
import com.cyrirel.sleep.data.repository.SleepRepository;
import com.cyrirel.sleep.data.repository.SleepSettingsStore;
import com.cyrirel.sleep.data.repository.SleepStatsRepository;

public final class ScreenModelFactory implements f.a.a<SettingsSyncAction> {
    private final f.a.a<SleepProfileRepository> sessionProvider;
    private final f.a.a<SleepSettingsStore> stateProvider;
    private final f.a.a<SleepStatsRepository> keyProvider;
    private final f.a.a<SleepRepository> configProvider;
    private final f.a.a<SleepDataStore> timerProvider;

    public ScreenModelFactory(f.a.a<SleepProfileRepository> session, f.a.a<SleepSettingsStore> state, f.a.a<SleepStatsRepository> key, f.a.a<SleepRepository> config, f.a.a<SleepDataStore> timer) {
        this.sessionProvider = session;
        this.stateProvider = state;
        this.keyProvider = key;
        this.configProvider = config;
        this.timerProvider = timer;
    }

    public static ScreenModelFactory create(f.a.a<SleepProfileRepository> sessionProvider, f.a.a<SleepSettingsStore> stateProvider, f.a.a<SleepStatsRepository> keyProvider, f.a.a<SleepRepository> configProvider, f.a.a<SleepDataStore> timerProvider) {
        return new ScreenModelFactory(sessionProvider, stateProvider, keyProvider, configProvider, timerProvider);
    }

    public static SettingsSyncAction newInstance(SleepProfileRepository sleepProfileRepository, SleepSettingsStore sleepSettingsStore, SleepStatsRepository sleepStatsRepository, SleepRepository sleepRepository, SleepDataStore sleepDataStore) {
        return new SettingsSyncAction(sleepProfileRepository, sleepSettingsStore, sleepStatsRepository, sleepRepository, sleepDataStore);
    }

    @Override // f.a.a
    public SettingsSyncAction get() {
        return newInstance(this.sessionProvider.get(), this.stateProvider.get(), this.keyProvider.get(), this.configProvider.get(), this.timerProvider.get());
    }
}
