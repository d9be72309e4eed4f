package com.cyrirel.sleep.di.app.player;

import javax.inject.Provider;

import com.google.android.exoplayer2.upstream.n_2;

public final class HttpDataSourceFactory implements Provider<n_2.a> {
    private final PlayerFactory playerFactory;

    public HttpDataSourceFactory(PlayerFactory playerFactory) {
        this.playerFactory = playerFactory;
    }

    @Override
    public n_2.a get() {
        return provideDefaultDataSourceFactory(playerFactory);
    }

    public static n_2.a provideDefaultDataSourceFactory(PlayerFactory playerFactory) {
        return c.a.b_2.c(playerFactory.createDefaultDataSourceFactory());
    }

    public static HttpDataSourceFactory create(PlayerFactory playerFactory) {
        return new HttpDataSourceFactory(playerFactory);
    }
}
