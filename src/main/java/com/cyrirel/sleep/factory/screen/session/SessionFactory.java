/*
 * Creates AppModeMerger instances from four dependencies: the sleep and profile repositories, a
 * WakeupCalculator from the core feature package, and the sleep record repository. The constructor
 * or create stores their providers, which are then read only in get(). get() fetches one value
 * from each and passes them, in that order, through newInstance to the AppModeMerger constructor.
 * SessionHolderFactory consumes AppModeMerger through its own provider.
 */
package com.cyrirel.sleep.factory.screen.session;

import com.cyrirel.sleep.data.repository.SleepProfileRepository;
import com.cyrirel.sleep.data.repository.SleepRecordRepository;
import com.cyrirel.sleep.data.repository.SleepRepository;
import com.cyrirel.sleep.core.feature.WakeupCalculator;

public final class SessionFactory implements javax.inject.Provider<AppModeMerger> {
    private final javax.inject.Provider<SleepRepository> configProvider;
    private final javax.inject.Provider<SleepProfileRepository> sessionProvider;
    /**
     * This is the only dependency here that is not a repository; its provider is queried third on
     * each get().
     */
    private final javax.inject.Provider<WakeupCalculator> contextProvider;
    private final javax.inject.Provider<SleepRecordRepository> stateProvider;

    public SessionFactory(javax.inject.Provider<SleepRepository> config, javax.inject.Provider<SleepProfileRepository> session, javax.inject.Provider<WakeupCalculator> context, javax.inject.Provider<SleepRecordRepository> state) {
        this.configProvider = config;
        this.sessionProvider = session;
        this.contextProvider = context;
        this.stateProvider = state;
    }

    public static SessionFactory create(javax.inject.Provider<SleepRepository> configProvider, javax.inject.Provider<SleepProfileRepository> sessionProvider, javax.inject.Provider<WakeupCalculator> contextProvider, javax.inject.Provider<SleepRecordRepository> stateProvider) {
        return new SessionFactory(configProvider, sessionProvider, contextProvider, stateProvider);
    }

    public static AppModeMerger newInstance(SleepRepository sleepRepository, SleepProfileRepository sleepProfileRepository, WakeupCalculator wakeupCalculator, SleepRecordRepository sleepRecordRepository) {
        return new AppModeMerger(sleepRepository, sleepProfileRepository, wakeupCalculator, sleepRecordRepository);
    }

    @Override // f.a.a
    public AppModeMerger get() {
        // Each call makes a new AppModeMerger, with four provider lookups left to right.
        return newInstance(this.configProvider.get(), this.sessionProvider.get(), this.contextProvider.get(), this.stateProvider.get());
    }
}
