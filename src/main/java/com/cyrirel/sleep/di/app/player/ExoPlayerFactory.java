/*
 * Supplies a SimpleExoPlayer by passing a TrackSelector to PlayerFactory.createExoPlayer. The
 * TrackSelector is the type ExoPlayerDatabaseFactory provides, and it is resolved only when get()
 * runs. Each call therefore resolves a selector and then asks the module for a player. This class
 * keeps neither the selector nor the player.
 */
package com.cyrirel.sleep.di.app.player;

import com.google.android.exoplayer2.SimpleExoPlayer;

import javax.inject.Provider;

public final class ExoPlayerFactory implements Provider<SimpleExoPlayer> {
    private final PlayerFactory playerFactory;

    private final Provider<com.google.android.exoplayer2.trackselection.TrackSelector> trackSelectorProvider;

    public ExoPlayerFactory(PlayerFactory playerFactory,
            Provider<com.google.android.exoplayer2.trackselection.TrackSelector> trackSelectorProvider) {
        this.playerFactory = playerFactory;
        this.trackSelectorProvider = trackSelectorProvider;
    }

    @Override
    public SimpleExoPlayer get() {
        // The TrackSelector Provider is called on every get(), so a new player may receive a new
        // selector unless that Provider reuses one.
        return provideExoPlayer(playerFactory, trackSelectorProvider.get());
    }

    public static SimpleExoPlayer provideExoPlayer(PlayerFactory playerFactory,
            com.google.android.exoplayer2.trackselection.TrackSelector trackSelector) {
        // A null player from createExoPlayer raises a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(playerFactory.createExoPlayer(trackSelector));
    }

    public static ExoPlayerFactory create(PlayerFactory playerFactory,
            Provider<com.google.android.exoplayer2.trackselection.TrackSelector> trackSelectorProvider) {
        return new ExoPlayerFactory(playerFactory, trackSelectorProvider);
    }
}
