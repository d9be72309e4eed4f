/*
 * Supplies a MediaSessionCompat from ServiceModule.createMediaSession, either through the static
 * helper or through a Provider wrapping one module instance.
 */
package com.cyrirel.sleep.di.module;

import android.support.v4.media.session.MediaSessionCompat;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MediaSessionFactory implements Provider {
  private final ServiceModule source;

  public MediaSessionFactory(ServiceModule source) {
    this.source = source;
  }

  public static MediaSessionFactory create(ServiceModule source) {
    return new MediaSessionFactory(source);
  }

  public static MediaSessionCompat provideMediaSession(ServiceModule service) {
    MediaSessionCompat mediaSession = service.createMediaSession();
    Preconditions.checkNotNullFromProvides(mediaSession);

    return mediaSession;
  }

  @Override
  public MediaSessionCompat get() {
    // Every get asks the module for a session again, because this class keeps no session of its
    // own.
    return provideMediaSession(source);
  }
}
