/*
 * The booster is idle, stopped, or active, and only the active case holds a wake action and its
 * ritual alarm.
 */
package com.cyrirel.sleep.ritual

import com.cyrirel.sleep.alarm.Alarm

sealed class BoosterState {
    object Idle : BoosterState()
    object Stopped : BoosterState()
    data class Booster(val wakeAction: WakeAction, val alarm: Alarm.Ritual) : BoosterState()
}
