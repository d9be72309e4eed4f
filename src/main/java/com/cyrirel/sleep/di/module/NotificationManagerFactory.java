/*
 * Supplies the NotificationManager that NotificationModule builds from a Context. get resolves the
 * Context from the upstream provider each time and routes it through the static method.
 */
package com.cyrirel.sleep.di.module;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationManagerFactory implements javax.inject.Provider {
  private final NotificationModule component;

  private final javax.inject.Provider<Context> contextProvider;

  public NotificationManagerFactory(NotificationModule component,
      javax.inject.Provider<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    return provideNotificationManager(component, contextProvider.get());
  }

  public static NotificationManagerFactory create(NotificationModule component,
      javax.inject.Provider<Context> contextProvider) {
    return new NotificationManagerFactory(component, contextProvider);
  }

  /**
   * The module's manager is returned unchanged once Dagger's check confirms it is not null; a null
   * result throws NullPointerException here.
   */
  public static NotificationManager provideNotificationManager(NotificationModule instance,
      Context context) {
    NotificationManager manager = instance.provideNotificationManager(context);
    dagger.internal.Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
