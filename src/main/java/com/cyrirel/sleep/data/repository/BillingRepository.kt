package com.cyrirel.sleep.data.repository

import com.cyrirel.sleep.breathing.ActiveBreathingConfig
import com.cyrirel.sleep.breathing.BreathingSettings
import com.cyrirel.sleep.breathing.BreathingSettingsRequest
import e.c.b_2
import io.reactivex.Single

interface BillingRepository {

    fun purchaseProduct(request: BreathingSettingsRequest): b_2

    fun getSkuDetails(): Single<BreathingSettings>

    fun getPurchaseHistory(): Single<List<ActiveBreathingConfig>>
}
