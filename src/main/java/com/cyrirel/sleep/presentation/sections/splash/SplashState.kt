/*
 * Starting state for the splash: idle, or opened from a push carrying its data.
 */
package com.cyrirel.sleep.presentation.sections.splash

import com.cyrirel.sleep.presentation.fcm.PushData

sealed class SplashState {
    object Idle : SplashState()
    data class PushNotification(val pushData: PushData) : SplashState()
}
