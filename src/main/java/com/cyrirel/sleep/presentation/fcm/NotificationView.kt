/*
 * Callbacks the presenter uses to post each push type as a system notification.
 */
package com.cyrirel.sleep.presentation.fcm

import com.cyrirel.sleep.ui.base.MvpView

interface NotificationView : MvpView {
    fun showTimeToSleepNotification(pushData: PushData.TimeToSleep)
    fun showBedTimeNotification(pushData: PushData.BedTime)
}
