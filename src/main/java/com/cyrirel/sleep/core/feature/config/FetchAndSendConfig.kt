/*
 * Completable use case that runs two calls on the injected store in sequence: fetch first, then
 * sendAll.
 */
package com.cyrirel.sleep.core.feature.config

import com.cyrirel.sleep.data.repository.SleepDataStore
import com.cyrirel.sleep.util.common.usecase.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class FetchAndSendConfig @Inject constructor(
    private val configRepository: SleepDataStore
) : CompletableUseCase() {
    override fun buildUseCaseCompletable(): Completable {
        // sendAll() is called while the chain is built, but andThen subscribes to it only after
        // fetch completes, and an error from fetch skips it.
        return configRepository.fetch()
                .andThen(configRepository.sendAll())
    }
}
