package com.cyrirel.sleep.di.app.player;

import javax.inject.Provider;

import com.cyrirel.sleep.player.audio.MediaSourceFactory;
import com.cyrirel.sleep.media.mapping.MediaSourceMapper;
import com.google.android.exoplayer2.upstream.n_2;

public final class AdPlayerFactory implements Provider<MediaSourceFactory> {
    private final PlayerFactory playerFactory;

    private final Provider<n_2.a> httpDataSourceFactoryProvider;

    private final Provider<MediaSourceMapper> mediaSourceMapperProvider;

    private final Provider<com.google.android.exoplayer2.upstream.i0.e_2.c_2> cacheDataSourceFactoryProvider;

    public AdPlayerFactory(PlayerFactory playerFactory,
            Provider<n_2.a> httpDataSourceFactoryProvider,
            Provider<MediaSourceMapper> mediaSourceMapperProvider,
            Provider<com.google.android.exoplayer2.upstream.i0.e_2.c_2> cacheDataSourceFactoryProvider) {
        this.playerFactory = playerFactory;
        this.httpDataSourceFactoryProvider = httpDataSourceFactoryProvider;
        this.mediaSourceMapperProvider = mediaSourceMapperProvider;
        this.cacheDataSourceFactoryProvider = cacheDataSourceFactoryProvider;
    }

    @Override
    public MediaSourceFactory get() {
        return provideMediaSourceFactory(playerFactory, httpDataSourceFactoryProvider.get(), mediaSourceMapperProvider.get(), cacheDataSourceFactoryProvider.get());
    }

    public static MediaSourceFactory provideMediaSourceFactory(PlayerFactory playerFactory,
            n_2.a httpDataSourceFactory, MediaSourceMapper sourceMapper,
            com.google.android.exoplayer2.upstream.i0.e_2.c_2 cacheDataSourceFactory) {
        return c.a.b_2.c(playerFactory.createMediaSourceFactory(httpDataSourceFactory, sourceMapper, cacheDataSourceFactory));
    }

    public static AdPlayerFactory create(
            PlayerFactory playerFactory, Provider<n_2.a> httpDataSourceFactoryProvider,
            Provider<MediaSourceMapper> mediaSourceMapperProvider,
            Provider<com.google.android.exoplayer2.upstream.i0.e_2.c_2> cacheDataSourceFactoryProvider) {
        return new AdPlayerFactory(playerFactory, httpDataSourceFactoryProvider, mediaSourceMapperProvider, cacheDataSourceFactoryProvider);
    }
}
