/*
 * Creates an AlarmNotificationBuilder by giving the Android Context and a
 * NotificationChannelsHelper to AlarmServiceModule.createAlarmNotificationBuilder.
 */
package com.cyrirel.sleep.di.module;

import android.content.Context;
import com.cyrirel.sleep.presentation.sections.morning.alarm.service.AlarmNotificationBuilder;
import com.cyrirel.sleep.presentation.sections.morning.alarm.service.NotificationChannelsHelper;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlarmServiceBuilderFactory implements Provider {
    public static AlarmNotificationBuilder create(AlarmServiceModule alarmServiceModule, Context context,
                                                  NotificationChannelsHelper notificationChannelsHelper) {
        AlarmNotificationBuilder alarmNotificationBuilder
                = alarmServiceModule.createAlarmNotificationBuilder(context, notificationChannelsHelper);
        // The builder is null-checked before it is returned, so a module that yields null fails at
        // this point with a NullPointerException.
        Preconditions.checkNotNullFromProvides(alarmNotificationBuilder);

        return alarmNotificationBuilder;
    }
}
