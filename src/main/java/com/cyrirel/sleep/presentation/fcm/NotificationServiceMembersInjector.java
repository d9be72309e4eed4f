/*
 * Writes injected dependencies straight into a NotificationService's fields, one static method per
 * field, so those fields must be visible from this package.
 */
package com.cyrirel.sleep.presentation.fcm;

import androidx.core.app.NotificationManagerCompat;

import com.cyrirel.sleep.presentation.sections.morning.alarm.service.NotificationChannelsHelper;

public final class NotificationServiceMembersInjector {
  public static void injectNotificationManager(NotificationService instance,
      NotificationManagerCompat notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectAlarmService(NotificationService instance,
      NotificationChannelsHelper alarmService) {
    // Despite the parameter name, this sets the channel helper field chanelFactory.
    instance.chanelFactory = alarmService;
  }

  public static void injectPreferences(NotificationService instance,
      NotificationPresenter preferences) {
    // The parameter named preferences becomes the service's presenter.
    instance.presenter = preferences;
  }
}
