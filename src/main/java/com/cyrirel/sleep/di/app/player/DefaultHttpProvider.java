/*
 * Supplies an HttpDataSource.b_2 from PlayerFactory.createHttpDataSourceFactory. This is the type
 * CacheDataSourceFactory takes as its second input. Each get() calls the module method again.
 */
package com.cyrirel.sleep.di.app.player;

import javax.inject.Provider;

import com.google.android.exoplayer2.upstream.HttpDataSource;

public final class DefaultHttpProvider implements Provider<HttpDataSource.b_2> {
    private final PlayerFactory playerFactory;

    public DefaultHttpProvider(PlayerFactory playerFactory) {
        this.playerFactory = playerFactory;
    }

    @Override
    public HttpDataSource.b_2 get() {
        return provideHttpDataSourceFactory(playerFactory);
    }

    public static HttpDataSource.b_2 provideHttpDataSourceFactory(PlayerFactory playerFactory) {
        // A null result raises a NullPointerException instead of being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(playerFactory.createHttpDataSourceFactory());
    }

    public static DefaultHttpProvider create(PlayerFactory playerFactory) {
        return new DefaultHttpProvider(playerFactory);
    }
}
