package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.fcm.NotificationService

interface NotificationServiceInjector {
    fun injectNotificationService(target: NotificationService)
}
