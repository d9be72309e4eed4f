package com.cyrirel.sleep.data.repository

import com.cyrirel.sleep.billing.SubscriptionState
import e.c.b_2
import io.reactivex.Single

interface SleepSettingsStore {

    fun clearSettings(): b_2

    fun enableSettings(): b_2

    fun disableSettings(): b_2

    fun saveSettingsChanges(): b_2

    fun resetSettings(): b_2

    val settings: Single<SubscriptionState>
}
