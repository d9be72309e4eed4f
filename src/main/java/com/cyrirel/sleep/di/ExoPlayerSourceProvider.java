/*
 * Supplies a SoundPrecacher by giving the data module's provideMediaStore an ExoPlayer
 * CacheDataSource.c_2 value taken from the factory provider at each get().
 */
package com.cyrirel.sleep.di;

import com.cyrirel.sleep.data.repository2.SoundPrecacher;

public final class ExoPlayerSourceProvider implements javax.inject.Provider<SoundPrecacher> {
    private final DataModule module;

    /**
     * Source of the CacheDataSource.c_2 argument, resolved afresh every time get() runs.
     */
    private final javax.inject.Provider<com.google.android.exoplayer2.upstream.cache.CacheDataSource.c_2> factoryProvider;

    public ExoPlayerSourceProvider(DataModule module, javax.inject.Provider<com.google.android.exoplayer2.upstream.cache.CacheDataSource.c_2> factoryProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
    }

    public static ExoPlayerSourceProvider create(DataModule module, javax.inject.Provider<com.google.android.exoplayer2.upstream.cache.CacheDataSource.c_2> factoryProvider) {
        return new ExoPlayerSourceProvider(module, factoryProvider);
    }

    /**
     * Static form for callers already holding the value; Dagger's check turns a null module result
     * into a NullPointerException.
     */
    public static SoundPrecacher provideExoPlayerSource(DataModule module, com.google.android.exoplayer2.upstream.cache.CacheDataSource.c_2 factory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMediaStore(factory));
    }

    @Override
    public SoundPrecacher get() {
        return provideExoPlayerSource(module, factoryProvider.get());
    }
}
