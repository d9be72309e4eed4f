/*
 * Supplies notification services: the platform NotificationManager, its compat wrapper, and
 * NotificationChannelsHelper, which receives the same singleton manager.
 */
package com.cyrirel.sleep.di.module

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.cyrirel.sleep.presentation.sections.morning.alarm.service.NotificationChannelsHelper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NotificationModule {

    @Provides
    @Singleton
    fun provideAlarmNotifier(context: Context, notificationManager: NotificationManager): NotificationChannelsHelper {
        return NotificationChannelsHelper(
            context,
            notificationManager
        )
    }

    @Provides
    @Singleton
    fun provideNotificationManager(context: Context): NotificationManager {
        // The injected Context is the application context, so this system-service lookup is not
        // tied to any Activity.
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    @Provides
    @Singleton
    fun provideNotificationManagerCompat(context: Context): NotificationManagerCompat {
        // Built separately from the platform manager above, so the two are distinct objects.
        return NotificationManagerCompat.from(context)
    }

}
