package com.cyrirel.sleep.factory.screen.report;

import com.cyrirel.sleep.data.repository.SleepSettingsStore;
import com.cyrirel.sleep.data.repository.SleepStatsRepository;

public final class ReportPairFactory implements f.a.a<MediaDataProvider> {
    private final f.a.a<SleepStatsRepository> keyProvider;
    private final f.a.a<SleepSettingsStore> stateProvider;

    public ReportPairFactory(f.a.a<SleepStatsRepository> key, f.a.a<SleepSettingsStore> state) {
        this.keyProvider = key;
        this.stateProvider = state;
    }

    public static ReportPairFactory create(f.a.a<SleepStatsRepository> keyProvider, f.a.a<SleepSettingsStore> stateProvider) {
        return new ReportPairFactory(keyProvider, stateProvider);
    }

    public static MediaDataProvider newInstance(SleepStatsRepository sleepStatsRepository, SleepSettingsStore sleepSettingsStore) {
        return new MediaDataProvider(sleepStatsRepository, sleepSettingsStore);
    }

    @Override // f.a.a
    public MediaDataProvider get() {
        return newInstance(this.keyProvider.get(), this.stateProvider.get());
    }
}
