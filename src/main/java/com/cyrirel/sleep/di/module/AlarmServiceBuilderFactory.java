/*
 * Builds an AlarmNotificationBuilder by passing a Context and a NotificationChannelsHelper, both
 * fetched from providers, to AlarmServiceModule.provideAlarmServiceFactory. get() asks both
 * providers on every call and forwards to the static create, which makes the module call and the
 * null check. This class holds no builder between calls.
 */
package com.cyrirel.sleep.di.module;

import android.content.Context;
import com.cyrirel.sleep.presentation.sections.morning.alarm.service.AlarmNotificationBuilder;
import com.cyrirel.sleep.presentation.sections.morning.alarm.service.NotificationChannelsHelper;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlarmServiceBuilderFactory implements Provider {
    private final AlarmServiceModule alarmServiceModule;
    private final Provider<Context> contextProvider;
    private final Provider<NotificationChannelsHelper> notificationChannelsHelperProvider;

    public AlarmServiceBuilderFactory(AlarmServiceModule alarmServiceModule, Provider<Context> contextProvider,
                                      Provider<NotificationChannelsHelper> notificationChannelsHelperProvider) {
        this.alarmServiceModule = alarmServiceModule;
        this.contextProvider = contextProvider;
        this.notificationChannelsHelperProvider = notificationChannelsHelperProvider;
    }

    @Override
    public AlarmNotificationBuilder get() {
        // Java's left-to-right argument order means the Context provider is asked before the
        // channels helper; if it throws, the helper is never fetched.
        return create(alarmServiceModule, contextProvider.get(), notificationChannelsHelperProvider.get());
    }

    public static AlarmNotificationBuilder create(AlarmServiceModule alarmServiceModule, Context context,
                                                  NotificationChannelsHelper notificationChannelsHelper) {
        AlarmNotificationBuilder alarmNotificationBuilder
                = alarmServiceModule.provideAlarmServiceFactory(context, notificationChannelsHelper);
        // Throws NullPointerException if the module returns null.
        Preconditions.checkNotNullFromProvides(alarmNotificationBuilder);

        return alarmNotificationBuilder;
    }
}
