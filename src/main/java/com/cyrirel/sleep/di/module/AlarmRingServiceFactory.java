/*
 * Supplies a NotificationChannelsHelper that NotificationModule builds from a Context and a
 * NotificationManager. The constructor or create stores the module and the two upstream providers.
 * Each get call pulls values from both providers and passes them to the static method, which
 * delegates to the module and rejects a null result.
 */
package com.cyrirel.sleep.di.module;

import android.app.NotificationManager;
import android.content.Context;

import com.cyrirel.sleep.presentation.sections.morning.alarm.service.NotificationChannelsHelper;

public final class AlarmRingServiceFactory implements javax.inject.Provider {
  private final NotificationModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<NotificationManager> notificationManagerProvider;

  public AlarmRingServiceFactory(NotificationModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<NotificationManager> notificationManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public NotificationChannelsHelper get() {
    // Java evaluates arguments left to right, so the Context provider is asked before the
    // NotificationManager provider on every call; nothing is cached here.
    return provideAlarmRingService(module, contextProvider.get(), notificationManagerProvider.get());
  }

  public static AlarmRingServiceFactory create(NotificationModule module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<NotificationManager> notificationManagerProvider) {
    return new AlarmRingServiceFactory(module, contextProvider, notificationManagerProvider);
  }

  public static NotificationChannelsHelper provideAlarmRingService(NotificationModule instance,
      Context context, NotificationManager notificationManager) {
    NotificationChannelsHelper helper = instance.provideAlarmNotifier(context, notificationManager);
    dagger.internal.Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
