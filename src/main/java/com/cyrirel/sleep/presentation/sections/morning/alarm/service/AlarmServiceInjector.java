/*
 * Wires an AlarmService with its notification builder, an AlarmServicePresenter stored as
 * alarmServiceManager, and androidx's NotificationManagerCompat. Each static setter assigns one
 * field, so they can run in any order, and a repeated call overwrites the previous object.
 */
package com.cyrirel.sleep.presentation.sections.morning.alarm.service;

import androidx.core.app.NotificationManagerCompat;

public final class AlarmServiceInjector {
    public static void injectAlarmNotificationBuilder(AlarmService instance, AlarmNotificationBuilder alarmNotificationBuilder) {
        instance.alarmNotificationBuilder = alarmNotificationBuilder;
    }

    public static void injectAlarmServiceManager(AlarmService instance, AlarmServicePresenter alarmServiceManager) {
        instance.alarmServiceManager = alarmServiceManager;
    }

    public static void injectNotificationManager(AlarmService instance, NotificationManagerCompat notificationManager) {
        instance.notificationManager = notificationManager;
    }
}
