/*
 * Supplies a StateMapper from PlayerFactory.createStateMapper, with no other inputs.
 * PlayerFactory2 takes this type as its second input, and each get() calls the module again.
 */
package com.cyrirel.sleep.di.app.player;

import javax.inject.Provider;

import com.cyrirel.sleep.player.audio.StateMapper;

public final class PlaybackControllerFactory implements Provider<StateMapper> {
    private final PlayerFactory playerFactory;

    public PlaybackControllerFactory(PlayerFactory playerFactory) {
        this.playerFactory = playerFactory;
    }

    @Override
    public StateMapper get() {
        return provideStateMapper(playerFactory);
    }

    public static StateMapper provideStateMapper(PlayerFactory playerFactory) {
        // A null StateMapper is rejected with a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(playerFactory.createStateMapper());
    }

    public static PlaybackControllerFactory create(PlayerFactory playerFactory) {
        return new PlaybackControllerFactory(playerFactory);
    }
}
