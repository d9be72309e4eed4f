/*
 * Supplies RefreshMeditationUseCase objects: a settings-store provider and a stats-repository
 * provider are stored at construction, and get() takes one value from each and builds a new use
 * case via newInstance.
 */
package com.cyrirel.sleep.factory.screen.report;

import com.cyrirel.sleep.data.repository.SleepSettingsStore;
import com.cyrirel.sleep.data.repository.SleepStatsRepository;

public final class ReportItemFactory implements javax.inject.Provider<RefreshMeditationUseCase> {
    private final javax.inject.Provider<SleepSettingsStore> stateProvider;
    private final javax.inject.Provider<SleepStatsRepository> keyProvider;

    public ReportItemFactory(javax.inject.Provider<SleepSettingsStore> state, javax.inject.Provider<SleepStatsRepository> key) {
        this.stateProvider = state;
        this.keyProvider = key;
    }

    public static ReportItemFactory create(javax.inject.Provider<SleepSettingsStore> stateProvider, javax.inject.Provider<SleepStatsRepository> keyProvider) {
        return new ReportItemFactory(stateProvider, keyProvider);
    }

    /**
     * The settings store comes first and the stats repository second, the reverse of
     * ReportPairFactory's order for the same two types.
     */
    public static RefreshMeditationUseCase newInstance(SleepSettingsStore sleepSettingsStore, SleepStatsRepository sleepStatsRepository) {
        return new RefreshMeditationUseCase(sleepSettingsStore, sleepStatsRepository);
    }

    @Override // f.a.a
    public RefreshMeditationUseCase get() {
        return newInstance(this.stateProvider.get(), this.keyProvider.get());
    }
}
