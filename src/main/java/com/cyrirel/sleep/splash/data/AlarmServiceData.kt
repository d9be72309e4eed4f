/*
 * Bundles an Alarm, its AlarmSound, the SubscriptionState and a SleepTimer held as boostState into
 * one value.
 */
package com.cyrirel.sleep.splash.data

import com.cyrirel.sleep.alarm.Alarm
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.meditation.models.AlarmSound
import com.cyrirel.sleep.ritual.SleepTimer

data class AlarmServiceData(
        val alarmSound: AlarmSound,
        val alarm: Alarm,
        val subscriptionState: SubscriptionState,
        val boostState: SleepTimer
)
