/*
 * Supplies an AudioPlayer by passing a SimpleExoPlayer, a StateMapper, an RxAnimator and a
 * MediaSourceFactory to PlayerFactory.createMusicPlayer. These are the types supplied by
 * ExoPlayerFactory, PlaybackControllerFactory, AppSingletonFactory and AdPlayerFactory. Resolving
 * them in order can pull in the track selector, cache and data-source chain of this package before
 * the player is built. Nothing is cached here, so every get() repeats the whole resolution.
 */
package com.cyrirel.sleep.di.app.player;

import com.google.android.exoplayer2.SimpleExoPlayer;

import javax.inject.Provider;

import com.cyrirel.sleep.di.app.AudioPlayer;
import com.cyrirel.sleep.di.app.RxAnimator;
import com.cyrirel.sleep.player.audio.MediaSourceFactory;
import com.cyrirel.sleep.player.audio.StateMapper;

public final class PlayerFactory2 implements Provider<AudioPlayer> {
    private final PlayerFactory playerFactory;

    private final Provider<SimpleExoPlayer> exoPlayerProvider;

    private final Provider<StateMapper> stateMapperProvider;

    private final Provider<RxAnimator> rxAnimatorProvider;

    private final Provider<MediaSourceFactory> mediaSourceFactoryProvider;

    public PlayerFactory2(PlayerFactory playerFactory,
            Provider<SimpleExoPlayer> exoPlayerProvider, Provider<StateMapper> stateMapperProvider,
            Provider<RxAnimator> rxAnimatorProvider,
            Provider<MediaSourceFactory> mediaSourceFactoryProvider) {
        this.playerFactory = playerFactory;
        this.exoPlayerProvider = exoPlayerProvider;
        this.stateMapperProvider = stateMapperProvider;
        this.rxAnimatorProvider = rxAnimatorProvider;
        this.mediaSourceFactoryProvider = mediaSourceFactoryProvider;
    }

    @Override
    public AudioPlayer get() {
        // The four Providers are queried left to right, so the player is resolved before the
        // StateMapper, the StateMapper before the RxAnimator, and the RxAnimator before the
        // MediaSourceFactory.
        return provideMusicPlayer(playerFactory, exoPlayerProvider.get(), stateMapperProvider.get(), rxAnimatorProvider.get(), mediaSourceFactoryProvider.get());
    }

    public static AudioPlayer provideMusicPlayer(
            PlayerFactory playerFactory, SimpleExoPlayer player,
            StateMapper stateMapper, RxAnimator rxAnimator,
            MediaSourceFactory mediaSourceFactory) {
        // Throws NullPointerException if createMusicPlayer returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(playerFactory.createMusicPlayer(player, stateMapper, rxAnimator, mediaSourceFactory));
    }

    public static PlayerFactory2 create(
            PlayerFactory playerFactory, Provider<SimpleExoPlayer> exoPlayerProvider,
            Provider<StateMapper> stateMapperProvider, Provider<RxAnimator> rxAnimatorProvider,
            Provider<MediaSourceFactory> mediaSourceFactoryProvider) {
        return new PlayerFactory2(playerFactory, exoPlayerProvider, stateMapperProvider, rxAnimatorProvider, mediaSourceFactoryProvider);
    }
}
