package com.cyrirel.sleep.di.module;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class NotificationManagerCompatFactory implements f.a.a {
  public static NotificationManagerCompat provideNotificationManagerCompat(NotificationModule instance,
      Context context) {
    NotificationManagerCompat manager = instance.provideNotificationManagerCompat(context);
    c.a.b_2.c(manager);
    return manager;
  }
}
