/*
 * Holds one static method that asks NotificationModule for a NotificationManagerCompat built from
 * the given Context.
 */
package com.cyrirel.sleep.di.module;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class NotificationManagerCompatFactory implements javax.inject.Provider {
  public static NotificationManagerCompat provideNotificationManagerCompat(NotificationModule instance,
      Context context) {
    // A null manager fails Dagger's check instead of being returned.
    NotificationManagerCompat manager = instance.provideNotificationManagerCompat(context);
    dagger.internal.Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
