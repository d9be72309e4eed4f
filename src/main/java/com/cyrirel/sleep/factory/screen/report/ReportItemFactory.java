package com.cyrirel.sleep.factory.screen.report;

import com.cyrirel.sleep.data.repository.SleepSettingsStore;
import com.cyrirel.sleep.data.repository.SleepStatsRepository;

public final class ReportItemFactory implements f.a.a<RefreshMeditationUseCase> {
    private final f.a.a<SleepSettingsStore> stateProvider;
    private final f.a.a<SleepStatsRepository> keyProvider;

    public ReportItemFactory(f.a.a<SleepSettingsStore> state, f.a.a<SleepStatsRepository> key) {
        this.stateProvider = state;
        this.keyProvider = key;
    }

    public static ReportItemFactory create(f.a.a<SleepSettingsStore> stateProvider, f.a.a<SleepStatsRepository> keyProvider) {
        return new ReportItemFactory(stateProvider, keyProvider);
    }

    public static RefreshMeditationUseCase newInstance(SleepSettingsStore sleepSettingsStore, SleepStatsRepository sleepStatsRepository) {
        return new RefreshMeditationUseCase(sleepSettingsStore, sleepStatsRepository);
    }

    @Override // f.a.a
    public RefreshMeditationUseCase get() {
        return newInstance(this.stateProvider.get(), this.keyProvider.get());
    }
}
