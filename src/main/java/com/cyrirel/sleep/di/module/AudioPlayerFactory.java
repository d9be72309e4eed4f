/*
 * Builds an AudioPlayer for injection by handing four resolved dependencies to
 * ServiceModule.createAudioPlayer. The instance path is get(), which pulls one value from each
 * stored provider and forwards them, with the module, to the static provideAudioPlayer. Code that
 * already holds the dependencies can call provideAudioPlayer directly and skip the providers.
 * create is a static alias for the constructor, and a null result from the module is rejected
 * before any caller sees it.
 */
package com.cyrirel.sleep.di.module;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.cyrirel.sleep.di.app.AudioPlayer;
import com.cyrirel.sleep.di.app.RxAnimator;
import com.cyrirel.sleep.player.audio.MediaSourceFactory;
import com.cyrirel.sleep.player.audio.StateMapper;

public final class AudioPlayerFactory implements javax.inject.Provider {
    /**
     * Module that does the real construction; kept so that every get() call reuses the same module
     * instance.
     */
    private final ServiceModule serviceModule;
    private final javax.inject.Provider<SimpleExoPlayer> exoPlayerProvider;
    /**
     * The four providers move positionally through the constructor, create, get() and
     * createAudioPlayer in one fixed order, so that order must stay the same in all four places.
     */
    private final javax.inject.Provider<StateMapper> audioAttributesProvider;
    private final javax.inject.Provider<RxAnimator> loadControlProvider;
    private final javax.inject.Provider<MediaSourceFactory> trackSelectorProvider;

    public AudioPlayerFactory(ServiceModule serviceModule, javax.inject.Provider<SimpleExoPlayer> exoPlayerProvider, javax.inject.Provider<StateMapper> audioAttributesProvider, javax.inject.Provider<RxAnimator> loadControlProvider, javax.inject.Provider<MediaSourceFactory> trackSelectorProvider) {
        this.serviceModule = serviceModule;
        this.exoPlayerProvider = exoPlayerProvider;
        this.audioAttributesProvider = audioAttributesProvider;
        this.loadControlProvider = loadControlProvider;
        this.trackSelectorProvider = trackSelectorProvider;
    }

    public static AudioPlayerFactory create(ServiceModule serviceModule, javax.inject.Provider<SimpleExoPlayer> exoPlayerProvider,
                                            javax.inject.Provider<StateMapper> audioAttributesProvider, javax.inject.Provider<RxAnimator> loadControlProvider,
                                            javax.inject.Provider<MediaSourceFactory> trackSelectorProvider) {
        return new AudioPlayerFactory(serviceModule, exoPlayerProvider, audioAttributesProvider, loadControlProvider, trackSelectorProvider);
    }

    public static AudioPlayer provideAudioPlayer(ServiceModule instance,
                                                 SimpleExoPlayer exoPlayerProvider, StateMapper audioAttributesProvider, RxAnimator loadControlProvider, MediaSourceFactory trackSelectorProvider) {
        AudioPlayer player = instance.createAudioPlayer(exoPlayerProvider, audioAttributesProvider, loadControlProvider, trackSelectorProvider);
        // Throws NullPointerException when createAudioPlayer returns null, so get() either returns
        // a player or fails at this point.
        dagger.internal.Preconditions.checkNotNullFromProvides(player);
        return player;
    }

    @Override
    public AudioPlayer get() {
        // Every call invokes get() on all four providers, left to right as Java evaluates
        // arguments, so whether players share dependencies depends on how those providers are
        // scoped.
        return provideAudioPlayer(serviceModule, exoPlayerProvider.get(), audioAttributesProvider.get(), loadControlProvider.get(), trackSelectorProvider.get());
    }
}
