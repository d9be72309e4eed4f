package com.cyrirel.sleep.factory.screen.report;

import com.cyrirel.sleep.data.repository.SleepProfileRepository;
import com.cyrirel.sleep.data.repository.SleepSettingsStore;
import com.cyrirel.sleep.data.repository.SleepStatsRepository;

public final class ReportDetailFactory implements f.a.a<RefreshSoundUseCase> {
    private final f.a.a<SleepStatsRepository> keyProvider;
    private final f.a.a<SleepProfileRepository> sessionProvider;
    private final f.a.a<SleepSettingsStore> stateProvider;

    public ReportDetailFactory(f.a.a<SleepStatsRepository> key, f.a.a<SleepProfileRepository> session, f.a.a<SleepSettingsStore> state) {
        this.keyProvider = key;
        this.sessionProvider = session;
        this.stateProvider = state;
    }

    public static ReportDetailFactory create(f.a.a<SleepStatsRepository> keyProvider, f.a.a<SleepProfileRepository> sessionProvider, f.a.a<SleepSettingsStore> stateProvider) {
        return new ReportDetailFactory(keyProvider, sessionProvider, stateProvider);
    }

    public static RefreshSoundUseCase newInstance(SleepStatsRepository sleepStatsRepository, SleepProfileRepository sleepProfileRepository, SleepSettingsStore sleepSettingsStore) {
        return new RefreshSoundUseCase(sleepStatsRepository, sleepProfileRepository, sleepSettingsStore);
    }

    @Override // f.a.a
    public RefreshSoundUseCase get() {
        return newInstance(this.keyProvider.get(), this.sessionProvider.get(), this.stateProvider.get());
    }
}
