package com.cyrirel.sleep.di.module;

import android.support.v4.media.session.MediaSessionCompat;
import b.e.b.c.d2.a.a;

public final class MediaSessionConnectorFactory implements f.a.a {
    private final ServiceModule serviceModule;

    private final f.a.a<MediaSessionCompat> mediaSessionProvider;

    public MediaSessionConnectorFactory(ServiceModule serviceModule, f.a.a<MediaSessionCompat> mediaSessionProvider) {
        this.serviceModule = serviceModule;
        this.mediaSessionProvider = mediaSessionProvider;
    }

    public static MediaSessionConnectorFactory create(ServiceModule serviceModule, f.a.a<MediaSessionCompat> mediaSessionProvider) {
        return new MediaSessionConnectorFactory(serviceModule, mediaSessionProvider);
    }

    public static a provideMediaSessionConnector(
            ServiceModule instance, MediaSessionCompat mediaSessionProvider) {
        a connector = instance.createMediaSessionConnector(mediaSessionProvider);
        c.a.b_2.c(connector);
        return connector;
    }

    @Override
    public a get() {
        return provideMediaSessionConnector(serviceModule, mediaSessionProvider.get());
    }
}
