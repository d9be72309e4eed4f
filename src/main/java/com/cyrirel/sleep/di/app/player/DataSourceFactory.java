/*
 * Supplies a DefaultBandwidthMeter from PlayerFactory.createBandwidthMeter. It takes no other
 * inputs and keeps no instance, so every get() calls the module method again.
 */
package com.cyrirel.sleep.di.app.player;

import javax.inject.Provider;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public final class DataSourceFactory implements Provider<DefaultBandwidthMeter> {
    private final PlayerFactory playerFactory;

    public DataSourceFactory(PlayerFactory playerFactory) {
        this.playerFactory = playerFactory;
    }

    @Override
    public DefaultBandwidthMeter get() {
        return provideBandwidthMeter(playerFactory);
    }

    public static DefaultBandwidthMeter provideBandwidthMeter(PlayerFactory playerFactory) {
        // Throws NullPointerException if createBandwidthMeter returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(playerFactory.createBandwidthMeter());
    }

    public static DataSourceFactory create(PlayerFactory playerFactory) {
        return new DataSourceFactory(playerFactory);
    }
}
