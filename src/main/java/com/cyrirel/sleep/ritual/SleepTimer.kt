/*
 * A sleep timer is either inactive or active from a start date.
 */
package com.cyrirel.sleep.ritual

import java.util.Date

sealed class SleepTimer {

    data class Active(val startDate: Date) : SleepTimer()

    object Inactive : SleepTimer()
}
