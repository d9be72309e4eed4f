/*
 * Declares five parameterless Completable operations and one Single read that yields a
 * SubscriptionState; no method takes arguments.
 */
package com.cyrirel.sleep.data.repository

import com.cyrirel.sleep.billing.SubscriptionState
import io.reactivex.Completable
import io.reactivex.Single

interface SleepSettingsStore {

    fun clearSettings(): Completable

    fun enableSettings(): Completable

    fun disableSettings(): Completable

    fun saveSettingsChanges(): Completable

    fun resetSettings(): Completable

    fun getSettings(): Single<SubscriptionState>
}
