/*
 * Supplies a DataSource.a from PlayerFactory.createDefaultDataSourceFactory. It is the first input
 * AdPlayerFactory takes. Each get() calls the module method anew.
 */
package com.cyrirel.sleep.di.app.player;

import javax.inject.Provider;

import com.google.android.exoplayer2.upstream.DataSource;

public final class HttpDataSourceFactory implements Provider<DataSource.a> {
    private final PlayerFactory playerFactory;

    public HttpDataSourceFactory(PlayerFactory playerFactory) {
        this.playerFactory = playerFactory;
    }

    @Override
    public DataSource.a get() {
        return provideDefaultDataSourceFactory(playerFactory);
    }

    public static DataSource.a provideDefaultDataSourceFactory(PlayerFactory playerFactory) {
        // Throws NullPointerException if createDefaultDataSourceFactory returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(playerFactory.createDefaultDataSourceFactory());
    }

    public static HttpDataSourceFactory create(PlayerFactory playerFactory) {
        return new HttpDataSourceFactory(playerFactory);
    }
}
