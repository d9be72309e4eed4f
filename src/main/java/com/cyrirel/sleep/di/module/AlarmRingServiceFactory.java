package com.cyrirel.sleep.di.module;

import android.app.NotificationManager;
import android.content.Context;

import com.cyrirel.sleep.presentation.sections.morning.alarm.service.NotificationChannelsHelper;

public final class AlarmRingServiceFactory implements f.a.a {
  private final NotificationModule module;

  private final f.a.a<Context> contextProvider;

  private final f.a.a<NotificationManager> notificationManagerProvider;

  public AlarmRingServiceFactory(NotificationModule module, f.a.a<Context> contextProvider,
      f.a.a<NotificationManager> notificationManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public NotificationChannelsHelper get() {
    return provideAlarmRingService(module, contextProvider.get(), notificationManagerProvider.get());
  }

  public static AlarmRingServiceFactory create(NotificationModule module,
      f.a.a<Context> contextProvider, f.a.a<NotificationManager> notificationManagerProvider) {
    return new AlarmRingServiceFactory(module, contextProvider, notificationManagerProvider);
  }

  public static NotificationChannelsHelper provideAlarmRingService(NotificationModule instance,
      Context context, NotificationManager notificationManager) {
    NotificationChannelsHelper helper = instance.provideAlarmNotifier(context, notificationManager);
    c.a.b_2.c(helper);
    return helper;
  }
}
