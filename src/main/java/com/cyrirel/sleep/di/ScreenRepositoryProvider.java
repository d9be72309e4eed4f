package com.cyrirel.sleep.di;

import com.cyrirel.sleep.data.repository.SleepStatsRepository;
import com.cyrirel.sleep.data.repository2.RestStore;
import com.cyrirel.sleep.data.repository2.SleepStore;
import com.cyrirel.sleep.data.repository2.SoundPrecacher;
import com.cyrirel.sleep.data.repository2.SoundsDataSource;

public final class ScreenRepositoryProvider implements f.a.a<SleepStatsRepository> {
    private final DataModule module;

    private final f.a.a<SleepStore> daoProvider;

    private final f.a.a<SoundsDataSource> fileStoreProvider;

    private final f.a.a<RestStore> localSourceProvider;

    private final f.a.a<SoundPrecacher> exoPlayerSourceProvider;

    public ScreenRepositoryProvider(DataModule module, f.a.a<SleepStore> daoProvider, f.a.a<SoundsDataSource> fileStoreProvider, f.a.a<RestStore> localSourceProvider, f.a.a<SoundPrecacher> exoPlayerSourceProvider) {
        this.module = module;
        this.daoProvider = daoProvider;
        this.fileStoreProvider = fileStoreProvider;
        this.localSourceProvider = localSourceProvider;
        this.exoPlayerSourceProvider = exoPlayerSourceProvider;
    }

    public static ScreenRepositoryProvider create(DataModule module, f.a.a<SleepStore> daoProvider, f.a.a<SoundsDataSource> fileStoreProvider, f.a.a<RestStore> localSourceProvider, f.a.a<SoundPrecacher> exoPlayerSourceProvider) {
        return new ScreenRepositoryProvider(module, daoProvider, fileStoreProvider, localSourceProvider, exoPlayerSourceProvider);
    }

    public static SleepStatsRepository provideScreenRepository(DataModule module, SleepStore sleepStore, SoundsDataSource soundsDataSource, RestStore restStore, SoundPrecacher soundPrecacher) {
        return c.a.b_2.c(module.provideSleepRepository(sleepStore, soundsDataSource, restStore, soundPrecacher));
    }

    @Override
    public SleepStatsRepository get() {
        return provideScreenRepository(module, daoProvider.get(), fileStoreProvider.get(), localSourceProvider.get(), exoPlayerSourceProvider.get());
    }
}
