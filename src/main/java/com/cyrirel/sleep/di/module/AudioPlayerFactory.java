package com.cyrirel.sleep.di.module;

import b.e.b.c.s1;
import com.cyrirel.sleep.di.app.AudioPlayer;
import com.cyrirel.sleep.di.app.RxAnimator;
import com.cyrirel.sleep.player.audio.MediaSourceFactory;
import com.cyrirel.sleep.player.audio.StateMapper;

public final class AudioPlayerFactory implements f.a.a {
    private final ServiceModule serviceModule;
    private final f.a.a<s1> exoPlayerProvider;
    private final f.a.a<StateMapper> audioAttributesProvider;
    private final f.a.a<RxAnimator> loadControlProvider;
    private final f.a.a<MediaSourceFactory> trackSelectorProvider;

    public AudioPlayerFactory(ServiceModule serviceModule, f.a.a<s1> exoPlayerProvider, f.a.a<StateMapper> audioAttributesProvider, f.a.a<RxAnimator> loadControlProvider, f.a.a<MediaSourceFactory> trackSelectorProvider) {
        this.serviceModule = serviceModule;
        this.exoPlayerProvider = exoPlayerProvider;
        this.audioAttributesProvider = audioAttributesProvider;
        this.loadControlProvider = loadControlProvider;
        this.trackSelectorProvider = trackSelectorProvider;
    }

    public static AudioPlayerFactory create(ServiceModule serviceModule, f.a.a<s1> exoPlayerProvider,
                                            f.a.a<StateMapper> audioAttributesProvider, f.a.a<RxAnimator> loadControlProvider,
                                            f.a.a<MediaSourceFactory> trackSelectorProvider) {
        return new AudioPlayerFactory(serviceModule, exoPlayerProvider, audioAttributesProvider, loadControlProvider, trackSelectorProvider);
    }

    public static AudioPlayer provideAudioPlayer(ServiceModule instance,
                                                 s1 exoPlayerProvider, StateMapper audioAttributesProvider, RxAnimator loadControlProvider, MediaSourceFactory trackSelectorProvider) {
        AudioPlayer player = instance.createAudioPlayer(exoPlayerProvider, audioAttributesProvider, loadControlProvider, trackSelectorProvider);
        c.a.b_2.c(player);
        return player;
    }

    @Override
    public AudioPlayer get() {
        return provideAudioPlayer(serviceModule, exoPlayerProvider.get(), audioAttributesProvider.get(), loadControlProvider.get(), trackSelectorProvider.get());
    }
}
