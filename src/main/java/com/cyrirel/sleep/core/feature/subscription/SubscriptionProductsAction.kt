/*
 * Single use case that exposes the settings store's getSettings result, a SubscriptionState,
 * without transforming it.
 */
package com.cyrirel.sleep.core.feature.subscription

import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.util.common.usecase.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class SubscriptionProductsAction @Inject constructor(private val subscriptionsRepository: SleepSettingsStore) :
    SingleUseCase<SubscriptionState>() {

    override fun buildUseCaseSingle(): Single<SubscriptionState> {
        // This is the same source that SubscriptionDetailsAction zips, and errors pass through
        // unchanged.
        return subscriptionsRepository.getSettings()
    }
}
