package com.cyrirel.sleep.highlights.model;

import com.cyrirel.sleep.settings.AppSettings;
import com.cyrirel.sleep.time.TimeProvider;
import com.cyrirel.sleep.profile.ProfileMerger;
import com.cyrirel.sleep.data.repository.SleepRecordRepository;

public final class SessionFactory implements f.a.a {
    private final f.a.a<SleepRecordRepository> jobProvider;

    private final f.a.a<AppSettings> sourceProvider;

    private final f.a.a<TimeProvider> cacheProvider;

    private final f.a.a<ProfileMerger> storeProvider;

    public SessionFactory(f.a.a<SleepRecordRepository> jobProvider, f.a.a<AppSettings> sourceProvider, f.a.a<TimeProvider> cacheProvider, f.a.a<ProfileMerger> storeProvider) {
        this.jobProvider = jobProvider;
        this.sourceProvider = sourceProvider;
        this.cacheProvider = cacheProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public SaveSleepAndSync get() {
        return SessionFactory.provideSession(jobProvider.get(), sourceProvider.get(), cacheProvider.get(), storeProvider.get());
    }

    public static SessionFactory create(f.a.a<SleepRecordRepository> jobProvider, f.a.a<AppSettings> sourceProvider, f.a.a<TimeProvider> cacheProvider, f.a.a<ProfileMerger> storeProvider) {
        return new SessionFactory(jobProvider, sourceProvider, cacheProvider, storeProvider);
    }

    public static SaveSleepAndSync provideSession(SleepRecordRepository job, AppSettings source, TimeProvider cache, ProfileMerger store) {
        return new SaveSleepAndSync(job, source, cache, store);
    }
}
