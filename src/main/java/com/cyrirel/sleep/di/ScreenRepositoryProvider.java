/*
 * Supplies the SleepStatsRepository by combining four data sources through the data module's
 * provideSleepRepository: a SleepStore, a SoundsDataSource, a RestStore and a SoundPrecacher. Each
 * get() resolves all four from their providers before the module runs, so one call here sets off
 * each of those providers' own work in turn. The module's return value is null-checked before it
 * reaches the caller.
 */
package com.cyrirel.sleep.di;

import com.cyrirel.sleep.data.repository.SleepStatsRepository;
import com.cyrirel.sleep.data.repository2.RestStore;
import com.cyrirel.sleep.data.repository2.SleepStore;
import com.cyrirel.sleep.data.repository2.SoundPrecacher;
import com.cyrirel.sleep.data.repository2.SoundsDataSource;

public final class ScreenRepositoryProvider implements javax.inject.Provider<SleepStatsRepository> {
    private final DataModule module;

    /**
     * Yields the SleepStore, the module's first data argument.
     */
    private final javax.inject.Provider<SleepStore> daoProvider;

    private final javax.inject.Provider<SoundsDataSource> fileStoreProvider;

    private final javax.inject.Provider<RestStore> localSourceProvider;

    /**
     * Yields the SoundPrecacher, the module's last argument.
     */
    private final javax.inject.Provider<SoundPrecacher> exoPlayerSourceProvider;

    public ScreenRepositoryProvider(DataModule module, javax.inject.Provider<SleepStore> daoProvider, javax.inject.Provider<SoundsDataSource> fileStoreProvider, javax.inject.Provider<RestStore> localSourceProvider, javax.inject.Provider<SoundPrecacher> exoPlayerSourceProvider) {
        this.module = module;
        this.daoProvider = daoProvider;
        this.fileStoreProvider = fileStoreProvider;
        this.localSourceProvider = localSourceProvider;
        this.exoPlayerSourceProvider = exoPlayerSourceProvider;
    }

    public static ScreenRepositoryProvider create(DataModule module, javax.inject.Provider<SleepStore> daoProvider, javax.inject.Provider<SoundsDataSource> fileStoreProvider, javax.inject.Provider<RestStore> localSourceProvider, javax.inject.Provider<SoundPrecacher> exoPlayerSourceProvider) {
        return new ScreenRepositoryProvider(module, daoProvider, fileStoreProvider, localSourceProvider, exoPlayerSourceProvider);
    }

    /**
     * Argument order is SleepStore, SoundsDataSource, RestStore, SoundPrecacher; Dagger's check
     * throws a NullPointerException if the module returns null.
     */
    public static SleepStatsRepository provideScreenRepository(DataModule module, SleepStore sleepStore, SoundsDataSource soundsDataSource, RestStore restStore, SoundPrecacher soundPrecacher) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSleepRepository(sleepStore, soundsDataSource, restStore, soundPrecacher));
    }

    @Override
    public SleepStatsRepository get() {
        return provideScreenRepository(module, daoProvider.get(), fileStoreProvider.get(), localSourceProvider.get(), exoPlayerSourceProvider.get());
    }
}
