package com.cyrirel.sleep.di.app.player;

import javax.inject.Provider;

import com.google.android.exoplayer2.upstream.z;

public final class DefaultHttpProvider implements Provider<z.b_2> {
    private final PlayerFactory playerFactory;

    public DefaultHttpProvider(PlayerFactory playerFactory) {
        this.playerFactory = playerFactory;
    }

    @Override
    public z.b_2 get() {
        return provideHttpDataSourceFactory(playerFactory);
    }

    public static z.b_2 provideHttpDataSourceFactory(PlayerFactory playerFactory) {
        return c.a.b_2.c(playerFactory.createHttpDataSourceFactory());
    }

    public static DefaultHttpProvider create(PlayerFactory playerFactory) {
        return new DefaultHttpProvider(playerFactory);
    }
}
