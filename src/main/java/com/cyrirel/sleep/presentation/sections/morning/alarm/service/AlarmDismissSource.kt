/*
 * Names where an alarm dismissal came from, which decides navigation routing.
 */
package com.cyrirel.sleep.presentation.sections.morning.alarm.service

enum class AlarmDismissSource {
    ALARM_SCREEN,
    ALARM_SCREEN_AD,
    PUSH,
    TIMER
}
