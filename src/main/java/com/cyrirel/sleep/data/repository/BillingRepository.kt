/*
 * Declares three RxJava operations: one takes a BreathingSettingsRequest and completes without a
 * value, and two each emit one result once.
 */
package com.cyrirel.sleep.data.repository

import com.cyrirel.sleep.breathing.ActiveBreathingConfig
import com.cyrirel.sleep.breathing.BreathingSettings
import com.cyrirel.sleep.breathing.BreathingSettingsRequest
import io.reactivex.Completable
import io.reactivex.Single

interface BillingRepository {

    fun purchaseProduct(request: BreathingSettingsRequest): Completable

    fun getSkuDetails(): Single<BreathingSettings>

    fun getPurchaseHistory(): Single<List<ActiveBreathingConfig>>
}
