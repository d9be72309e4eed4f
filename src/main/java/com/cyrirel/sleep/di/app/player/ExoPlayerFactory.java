package com.cyrirel.sleep.di.app.player;

import b.e.b.c.s1;

import javax.inject.Provider;

public final class ExoPlayerFactory implements Provider<s1> {
    private final PlayerFactory playerFactory;

    private final Provider<b.e.b.c.k2.m_2> trackSelectorProvider;

    public ExoPlayerFactory(PlayerFactory playerFactory,
            Provider<b.e.b.c.k2.m_2> trackSelectorProvider) {
        this.playerFactory = playerFactory;
        this.trackSelectorProvider = trackSelectorProvider;
    }

    @Override
    public s1 get() {
        return provideExoPlayer(playerFactory, trackSelectorProvider.get());
    }

    public static s1 provideExoPlayer(PlayerFactory playerFactory,
            b.e.b.c.k2.m_2 trackSelector) {
        return c.a.b_2.c(playerFactory.createExoPlayer(trackSelector));
    }

    public static ExoPlayerFactory create(PlayerFactory playerFactory,
            Provider<b.e.b.c.k2.m_2> trackSelectorProvider) {
        return new ExoPlayerFactory(playerFactory, trackSelectorProvider);
    }
}
