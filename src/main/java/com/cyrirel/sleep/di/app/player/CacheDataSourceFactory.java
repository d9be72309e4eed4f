package com.cyrirel.sleep.di.app.player;

import javax.inject.Provider;

import com.google.android.exoplayer2.upstream.z;

public final class CacheDataSourceFactory implements Provider<com.google.android.exoplayer2.upstream.i0.e_2.c_2> {
    private final PlayerFactory playerFactory;

    private final Provider<com.google.android.exoplayer2.upstream.i0.c_2> cacheProvider;

    private final Provider<z.b_2> dataSourceFactoryProvider;

    public CacheDataSourceFactory(PlayerFactory playerFactory,
            Provider<com.google.android.exoplayer2.upstream.i0.c_2> cacheProvider,
            Provider<z.b_2> dataSourceFactoryProvider) {
        this.playerFactory = playerFactory;
        this.cacheProvider = cacheProvider;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    }

    @Override
    public com.google.android.exoplayer2.upstream.i0.e_2.c_2 get() {
        return provideCacheDataSourceFactory(playerFactory, cacheProvider.get(), dataSourceFactoryProvider.get());
    }

    public static com.google.android.exoplayer2.upstream.i0.e_2.c_2 provideCacheDataSourceFactory(PlayerFactory playerFactory,
            com.google.android.exoplayer2.upstream.i0.c_2 cache, z.b_2 dataSourceFactory) {
        return c.a.b_2.c(playerFactory.createCacheDataSourceFactory(cache, dataSourceFactory));
    }

    public static CacheDataSourceFactory create(
            PlayerFactory playerFactory, Provider<com.google.android.exoplayer2.upstream.i0.c_2> cacheProvider,
            Provider<z.b_2> dataSourceFactoryProvider) {
        return new CacheDataSourceFactory(playerFactory, cacheProvider, dataSourceFactoryProvider);
    }
}
