/*
 * Completable use case that delegates entirely to the settings store's enableSettings; completion
 * and errors come straight from that call.
 */
package com.cyrirel.sleep.core.feature.subscription

import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.util.common.usecase.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class SubscriptionStatusAction @Inject constructor(
    private val subscriptionsRepository: SleepSettingsStore
) : CompletableUseCase() {
    override fun buildUseCaseCompletable(): Completable {
        return subscriptionsRepository.enableSettings()
    }
}
