package com.cyrirel.sleep.di.app.player;

import javax.inject.Provider;

public final class CacheProvider implements Provider<com.google.android.exoplayer2.upstream.i0.c_2> {
    private final PlayerFactory playerFactory;

    public CacheProvider(PlayerFactory playerFactory) {
        this.playerFactory = playerFactory;
    }

    @Override
    public com.google.android.exoplayer2.upstream.i0.c_2 get() {
        return provideCache(playerFactory);
    }

    public static com.google.android.exoplayer2.upstream.i0.c_2 provideCache(
            PlayerFactory playerFactory) {
        return c.a.b_2.c(playerFactory.createCache());
    }

    public static CacheProvider create(PlayerFactory playerFactory) {
        return new CacheProvider(playerFactory);
    }
}
