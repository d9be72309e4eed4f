package com.cyrirel.sleep.factory.screen.session;

import com.cyrirel.sleep.data.repository.SleepProfileRepository;
import com.cyrirel.sleep.data.repository.SleepRecordRepository;
import com.cyrirel.sleep.data.repository.SleepRepository;
import com.cyrirel.sleep.core.feature.WakeupCalculator;

public final class SessionFactory implements f.a.a<AppModeMerger> {
    private final f.a.a<SleepRepository> configProvider;
    private final f.a.a<SleepProfileRepository> sessionProvider;
    private final f.a.a<WakeupCalculator> contextProvider;
    private final f.a.a<SleepRecordRepository> stateProvider;

    public SessionFactory(f.a.a<SleepRepository> config, f.a.a<SleepProfileRepository> session, f.a.a<WakeupCalculator> context, f.a.a<SleepRecordRepository> state) {
        this.configProvider = config;
        this.sessionProvider = session;
        this.contextProvider = context;
        this.stateProvider = state;
    }

    public static SessionFactory create(f.a.a<SleepRepository> configProvider, f.a.a<SleepProfileRepository> sessionProvider, f.a.a<WakeupCalculator> contextProvider, f.a.a<SleepRecordRepository> stateProvider) {
        return new SessionFactory(configProvider, sessionProvider, contextProvider, stateProvider);
    }

    public static AppModeMerger newInstance(SleepRepository sleepRepository, SleepProfileRepository sleepProfileRepository, WakeupCalculator wakeupCalculator, SleepRecordRepository sleepRecordRepository) {
        return new AppModeMerger(sleepRepository, sleepProfileRepository, wakeupCalculator, sleepRecordRepository);
    }

    @Override // f.a.a
    public AppModeMerger get() {
        return newInstance(this.configProvider.get(), this.sessionProvider.get(), this.contextProvider.get(), this.stateProvider.get());
    }
}
