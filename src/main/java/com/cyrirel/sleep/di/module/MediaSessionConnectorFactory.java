/*
 * Supplies the value that ServiceModule.createMediaSessionConnector builds from a
 * MediaSessionCompat. On each get() call the session is resolved from a provider and passed to the
 * static provideMediaSessionConnector, which throws if the module returns null.
 */
package com.cyrirel.sleep.di.module;

import android.support.v4.media.session.MediaSessionCompat;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;

public final class MediaSessionConnectorFactory implements javax.inject.Provider {
    private final ServiceModule serviceModule;

    /**
     * Read only inside get(), so the session is requested again each time a value is supplied.
     */
    private final javax.inject.Provider<MediaSessionCompat> mediaSessionProvider;

    public MediaSessionConnectorFactory(ServiceModule serviceModule, javax.inject.Provider<MediaSessionCompat> mediaSessionProvider) {
        this.serviceModule = serviceModule;
        this.mediaSessionProvider = mediaSessionProvider;
    }

    public static MediaSessionConnectorFactory create(ServiceModule serviceModule, javax.inject.Provider<MediaSessionCompat> mediaSessionProvider) {
        return new MediaSessionConnectorFactory(serviceModule, mediaSessionProvider);
    }

    public static a provideMediaSessionConnector(
            ServiceModule instance, MediaSessionCompat mediaSessionProvider) {
        a connector = instance.createMediaSessionConnector(mediaSessionProvider);
        // Throws NullPointerException when the module returns null.
        dagger.internal.Preconditions.checkNotNullFromProvides(connector);
        return connector;
    }

    @Override
    public a get() {
        // Whether repeated calls share one session depends on how mediaSessionProvider is scoped.
        return provideMediaSessionConnector(serviceModule, mediaSessionProvider.get());
    }
}
