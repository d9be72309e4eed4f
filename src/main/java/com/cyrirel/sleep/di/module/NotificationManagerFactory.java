package com.cyrirel.sleep.di.module;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationManagerFactory implements f.a.a {
  private final NotificationModule component;

  private final f.a.a<Context> contextProvider;

  public NotificationManagerFactory(NotificationModule component,
      f.a.a<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    return provideNotificationManager(component, contextProvider.get());
  }

  public static NotificationManagerFactory create(NotificationModule component,
      f.a.a<Context> contextProvider) {
    return new NotificationManagerFactory(component, contextProvider);
  }

  public static NotificationManager provideNotificationManager(NotificationModule instance,
      Context context) {
    NotificationManager manager = instance.provideNotificationManager(context);
    c.a.b_2.c(manager);
    return manager;
  }
}
