/*
 * Supplies a MediaSourceMapper from PlayerFactory.createAudioSourceMapper. It is the second input
 * that AdPlayerFactory takes, and each get() calls the module method again.
 */
package com.cyrirel.sleep.di.app.player;

import javax.inject.Provider;

import com.cyrirel.sleep.media.mapping.MediaSourceMapper;

public final class SourceFactory implements Provider<MediaSourceMapper> {
    private final PlayerFactory playerFactory;

    public SourceFactory(PlayerFactory playerFactory) {
        this.playerFactory = playerFactory;
    }

    @Override
    public MediaSourceMapper get() {
        return provideAudioSourceMapper(playerFactory);
    }

    public static MediaSourceMapper provideAudioSourceMapper(
            PlayerFactory playerFactory) {
        // Throws NullPointerException when createAudioSourceMapper returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(playerFactory.createAudioSourceMapper());
    }

    public static SourceFactory create(PlayerFactory playerFactory) {
        return new SourceFactory(playerFactory);
    }
}
