/*
 * Supplies a MediaSourceFactory by passing a DataSource.a, a MediaSourceMapper and a
 * CacheDataSource.c_2 to PlayerFactory.createMediaSourceFactory. These input types are the ones
 * HttpDataSourceFactory, SourceFactory and CacheDataSourceFactory provide in this package.
 * Resolving one MediaSourceFactory through those can therefore pull in
 * createDefaultDataSourceFactory, createAudioSourceMapper, createCache and
 * createHttpDataSourceFactory in turn. This class stores no result, so each get() repeats the
 * whole resolution.
 */
package com.cyrirel.sleep.di.app.player;

import javax.inject.Provider;

import com.cyrirel.sleep.player.audio.MediaSourceFactory;
import com.cyrirel.sleep.media.mapping.MediaSourceMapper;
import com.google.android.exoplayer2.upstream.DataSource;

public final class AdPlayerFactory implements Provider<MediaSourceFactory> {
    private final PlayerFactory playerFactory;

    private final Provider<DataSource.a> httpDataSourceFactoryProvider;

    private final Provider<MediaSourceMapper> mediaSourceMapperProvider;

    /**
     * Supplies the CacheDataSource.c_2 passed as the last argument to createMediaSourceFactory.
     */
    private final Provider<com.google.android.exoplayer2.upstream.cache.CacheDataSource.c_2> cacheDataSourceFactoryProvider;

    public AdPlayerFactory(PlayerFactory playerFactory,
            Provider<DataSource.a> httpDataSourceFactoryProvider,
            Provider<MediaSourceMapper> mediaSourceMapperProvider,
            Provider<com.google.android.exoplayer2.upstream.cache.CacheDataSource.c_2> cacheDataSourceFactoryProvider) {
        this.playerFactory = playerFactory;
        this.httpDataSourceFactoryProvider = httpDataSourceFactoryProvider;
        this.mediaSourceMapperProvider = mediaSourceMapperProvider;
        this.cacheDataSourceFactoryProvider = cacheDataSourceFactoryProvider;
    }

    @Override
    public MediaSourceFactory get() {
        // The three Providers are queried left to right, so the DataSource.a comes before the
        // mapper and the mapper before the CacheDataSource.c_2.
        return provideMediaSourceFactory(playerFactory, httpDataSourceFactoryProvider.get(), mediaSourceMapperProvider.get(), cacheDataSourceFactoryProvider.get());
    }

    public static MediaSourceFactory provideMediaSourceFactory(PlayerFactory playerFactory,
            DataSource.a httpDataSourceFactory, MediaSourceMapper sourceMapper,
            com.google.android.exoplayer2.upstream.cache.CacheDataSource.c_2 cacheDataSourceFactory) {
        // Throws NullPointerException if createMediaSourceFactory returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(playerFactory.createMediaSourceFactory(httpDataSourceFactory, sourceMapper, cacheDataSourceFactory));
    }

    public static AdPlayerFactory create(
            PlayerFactory playerFactory, Provider<DataSource.a> httpDataSourceFactoryProvider,
            Provider<MediaSourceMapper> mediaSourceMapperProvider,
            Provider<com.google.android.exoplayer2.upstream.cache.CacheDataSource.c_2> cacheDataSourceFactoryProvider) {
        return new AdPlayerFactory(playerFactory, httpDataSourceFactoryProvider, mediaSourceMapperProvider, cacheDataSourceFactoryProvider);
    }
}
