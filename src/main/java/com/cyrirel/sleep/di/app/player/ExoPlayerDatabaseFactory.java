/*
 * Supplies a TrackSelector from PlayerFactory.createTrackSelector, which is the input type
 * ExoPlayerFactory needs. No instance is kept here, so each get() asks the module for a new value.
 */
package com.cyrirel.sleep.di.app.player;

import javax.inject.Provider;

public final class ExoPlayerDatabaseFactory implements Provider<com.google.android.exoplayer2.trackselection.TrackSelector> {
    private final PlayerFactory playerFactory;

    public ExoPlayerDatabaseFactory(PlayerFactory playerFactory) {
        this.playerFactory = playerFactory;
    }

    @Override
    public com.google.android.exoplayer2.trackselection.TrackSelector get() {
        return provideTrackSelector(playerFactory);
    }

    public static com.google.android.exoplayer2.trackselection.TrackSelector provideTrackSelector(PlayerFactory playerFactory) {
        // Throws NullPointerException when createTrackSelector returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(playerFactory.createTrackSelector());
    }

    public static ExoPlayerDatabaseFactory create(PlayerFactory playerFactory) {
        return new ExoPlayerDatabaseFactory(playerFactory);
    }
}
