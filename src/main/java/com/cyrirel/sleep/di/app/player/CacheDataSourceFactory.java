/*
 * Supplies a CacheDataSource.c_2 by passing a Cache and an HttpDataSource.b_2 to
 * PlayerFactory.createCacheDataSourceFactory. These are the types that CacheProvider and
 * DefaultHttpProvider produce. The Cache is resolved before the HttpDataSource.b_2 on each get(),
 * and then the module method runs again, since no built value is kept. AdPlayerFactory takes this
 * same type as one of its inputs.
 */
package com.cyrirel.sleep.di.app.player;

import javax.inject.Provider;

import com.google.android.exoplayer2.upstream.HttpDataSource;

public final class CacheDataSourceFactory implements Provider<com.google.android.exoplayer2.upstream.cache.CacheDataSource.c_2> {
    private final PlayerFactory playerFactory;

    private final Provider<com.google.android.exoplayer2.upstream.cache.Cache> cacheProvider;

    private final Provider<HttpDataSource.b_2> dataSourceFactoryProvider;

    public CacheDataSourceFactory(PlayerFactory playerFactory,
            Provider<com.google.android.exoplayer2.upstream.cache.Cache> cacheProvider,
            Provider<HttpDataSource.b_2> dataSourceFactoryProvider) {
        this.playerFactory = playerFactory;
        this.cacheProvider = cacheProvider;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    }

    @Override
    public com.google.android.exoplayer2.upstream.cache.CacheDataSource.c_2 get() {
        // Both inputs are fetched fresh on every call.
        return provideCacheDataSourceFactory(playerFactory, cacheProvider.get(), dataSourceFactoryProvider.get());
    }

    public static com.google.android.exoplayer2.upstream.cache.CacheDataSource.c_2 provideCacheDataSourceFactory(PlayerFactory playerFactory,
            com.google.android.exoplayer2.upstream.cache.Cache cache, HttpDataSource.b_2 dataSourceFactory) {
        // A null from createCacheDataSourceFactory becomes a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(playerFactory.createCacheDataSourceFactory(cache, dataSourceFactory));
    }

    public static CacheDataSourceFactory create(
            PlayerFactory playerFactory, Provider<com.google.android.exoplayer2.upstream.cache.Cache> cacheProvider,
            Provider<HttpDataSource.b_2> dataSourceFactoryProvider) {
        return new CacheDataSourceFactory(playerFactory, cacheProvider, dataSourceFactoryProvider);
    }
}
