/*
 * Dagger subcomponent with no modules that injects NotificationService from its parent's bindings.
 */
package com.cyrirel.sleep.di.component

import dagger.Subcomponent
import com.cyrirel.sleep.presentation.fcm.NotificationService

@Subcomponent
interface NotificationServiceInjector {
    fun injectNotificationService(target: NotificationService)
}
