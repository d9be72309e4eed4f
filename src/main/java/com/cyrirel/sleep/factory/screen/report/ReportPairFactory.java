/*
 * Builds MediaDataProvider instances from a stats repository and a settings store, each drawn from
 * its provider on every get() call and passed through newInstance, so this class never reuses an
 * instance.
 */
package com.cyrirel.sleep.factory.screen.report;

import com.cyrirel.sleep.data.repository.SleepSettingsStore;
import com.cyrirel.sleep.data.repository.SleepStatsRepository;

public final class ReportPairFactory implements javax.inject.Provider<MediaDataProvider> {
    private final javax.inject.Provider<SleepStatsRepository> keyProvider;
    private final javax.inject.Provider<SleepSettingsStore> stateProvider;

    public ReportPairFactory(javax.inject.Provider<SleepStatsRepository> key, javax.inject.Provider<SleepSettingsStore> state) {
        this.keyProvider = key;
        this.stateProvider = state;
    }

    public static ReportPairFactory create(javax.inject.Provider<SleepStatsRepository> keyProvider, javax.inject.Provider<SleepSettingsStore> stateProvider) {
        return new ReportPairFactory(keyProvider, stateProvider);
    }

    /**
     * Takes the stats repository before the settings store, matching the MediaDataProvider
     * constructor; the two types are distinct, so swapped arguments are caught at compile time.
     */
    public static MediaDataProvider newInstance(SleepStatsRepository sleepStatsRepository, SleepSettingsStore sleepSettingsStore) {
        return new MediaDataProvider(sleepStatsRepository, sleepSettingsStore);
    }

    @Override // f.a.a
    public MediaDataProvider get() {
        return newInstance(this.keyProvider.get(), this.stateProvider.get());
    }
}
