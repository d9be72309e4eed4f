package com.cyrirel.sleep.di.app.player;

import javax.inject.Provider;

public final class ExoPlayerDatabaseFactory implements Provider<b.e.b.c.k2.m_2> {
    private final PlayerFactory playerFactory;

    public ExoPlayerDatabaseFactory(PlayerFactory playerFactory) {
        this.playerFactory = playerFactory;
    }

    @Override
    public b.e.b.c.k2.m_2 get() {
        return provideTrackSelector(playerFactory);
    }

    public static b.e.b.c.k2.m_2 provideTrackSelector(PlayerFactory playerFactory) {
        return c.a.b_2.c(playerFactory.createTrackSelector());
    }

    public static ExoPlayerDatabaseFactory create(PlayerFactory playerFactory) {
        return new ExoPlayerDatabaseFactory(playerFactory);
    }
}
