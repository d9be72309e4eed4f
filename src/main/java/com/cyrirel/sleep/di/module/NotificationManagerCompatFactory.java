/*
 * Supplies a NotificationManagerCompat built by NotificationModule from a Context; get() resolves
 * the Context, and the static method delegates to the module and throws a NullPointerException
 * rather than returning null.
 */
package com.cyrirel.sleep.di.module;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class NotificationManagerCompatFactory implements javax.inject.Provider {
  private final NotificationModule instance;
  private final javax.inject.Provider<Context> contextProvider;

  public NotificationManagerCompatFactory(NotificationModule instance, javax.inject.Provider<Context> contextProvider) {
    this.instance = instance;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    // Nothing is cached here, so each call asks the module again.
    return provideNotificationManagerCompat(instance, contextProvider.get());
  }

  public static NotificationManagerCompat provideNotificationManagerCompat(NotificationModule instance,
      Context context) {
    NotificationManagerCompat manager = instance.provideNotificationManagerCompat(context);
    dagger.internal.Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
