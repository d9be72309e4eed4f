/*
 * Two ways to answer a wake-up: snooze or dismiss.
 */
package com.cyrirel.sleep.ritual

sealed class WakeAction {
    object Snooze : WakeAction()
    object Dismiss : WakeAction()
}
