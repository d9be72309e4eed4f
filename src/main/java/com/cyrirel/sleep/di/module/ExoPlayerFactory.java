/*
 * Supplies a SimpleExoPlayer by resolving a TrackSelector and a DefaultBandwidthMeter from
 * providers and handing them to ServiceModule.createExoPlayer. get() resolves both dependencies
 * and delegates to the static provideExoPlayer, which raises an exception if the module returns
 * null.
 */
package com.cyrirel.sleep.di.module;

import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public final class ExoPlayerFactory implements javax.inject.Provider {
    private final ServiceModule serviceModule;
    /**
     * Carries the TrackSelector, which is the first argument to createExoPlayer.
     */
    private final javax.inject.Provider<TrackSelector> loadControlProvider;
    /**
     * Carries the DefaultBandwidthMeter, which is the second argument to createExoPlayer.
     */
    private final javax.inject.Provider<DefaultBandwidthMeter> dataSourceProvider;

    public ExoPlayerFactory(ServiceModule serviceModule, javax.inject.Provider<TrackSelector> loadControlProvider, javax.inject.Provider<DefaultBandwidthMeter> dataSourceProvider) {
        this.serviceModule = serviceModule;
        this.loadControlProvider = loadControlProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static ExoPlayerFactory create(ServiceModule serviceModule, javax.inject.Provider<TrackSelector> loadControlProvider,
                                          javax.inject.Provider<DefaultBandwidthMeter> dataSourceProvider) {
        return new ExoPlayerFactory(serviceModule, loadControlProvider, dataSourceProvider);
    }

    public static SimpleExoPlayer provideExoPlayer(ServiceModule instance,
                                      TrackSelector loadControlProvider, DefaultBandwidthMeter dataSourceProvider) {
        SimpleExoPlayer player = instance.createExoPlayer(loadControlProvider, dataSourceProvider);
        // Throws NullPointerException on a null player instead of returning it.
        dagger.internal.Preconditions.checkNotNullFromProvides(player);
        return player;
    }

    @Override
    public SimpleExoPlayer get() {
        // Resolves the TrackSelector before the bandwidth meter, in argument order, each time it
        // is called.
        return provideExoPlayer(serviceModule, loadControlProvider.get(), dataSourceProvider.get());
    }
}
