/*
 * Constructs a SaveSleepAndSync from a SleepRecordRepository, AppSettings, a TimeProvider and a
 * ProfileMerger. get() draws one value from each of the four providers and passes them to
 * provideSession, which calls the constructor in that same order.
 */
package com.cyrirel.sleep.highlights.model;

import com.cyrirel.sleep.settings.AppSettings;
import com.cyrirel.sleep.time.TimeProvider;
import com.cyrirel.sleep.profile.ProfileMerger;
import com.cyrirel.sleep.data.repository.SleepRecordRepository;

public final class SessionFactory implements javax.inject.Provider {
    private final javax.inject.Provider<SleepRecordRepository> jobProvider;

    private final javax.inject.Provider<AppSettings> sourceProvider;

    private final javax.inject.Provider<TimeProvider> cacheProvider;

    private final javax.inject.Provider<ProfileMerger> storeProvider;

    public SessionFactory(javax.inject.Provider<SleepRecordRepository> jobProvider, javax.inject.Provider<AppSettings> sourceProvider, javax.inject.Provider<TimeProvider> cacheProvider, javax.inject.Provider<ProfileMerger> storeProvider) {
        this.jobProvider = jobProvider;
        this.sourceProvider = sourceProvider;
        this.cacheProvider = cacheProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public SaveSleepAndSync get() {
        // jobProvider yields the record repository, sourceProvider the settings, cacheProvider the
        // time provider and storeProvider the ProfileMerger; because the four types differ,
        // reordering these arguments would not compile.
        return SessionFactory.provideSession(jobProvider.get(), sourceProvider.get(), cacheProvider.get(), storeProvider.get());
    }

    public static SessionFactory create(javax.inject.Provider<SleepRecordRepository> jobProvider, javax.inject.Provider<AppSettings> sourceProvider, javax.inject.Provider<TimeProvider> cacheProvider, javax.inject.Provider<ProfileMerger> storeProvider) {
        return new SessionFactory(jobProvider, sourceProvider, cacheProvider, storeProvider);
    }

    public static SaveSleepAndSync provideSession(SleepRecordRepository job, AppSettings source, TimeProvider cache, ProfileMerger store) {
        // Nothing is cached, so each call yields a distinct SaveSleepAndSync.
        return new SaveSleepAndSync(job, source, cache, store);
    }
}
