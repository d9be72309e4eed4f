/*
 * Callable action with three ordered steps: save settings changes, read profile options, then
 * reset settings for each emitted value.
 */
package com.cyrirel.sleep.core.feature.subscription

import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import io.reactivex.Completable
import javax.inject.Inject

class SyncSubscriptionAction @Inject constructor(
    private val userRepository: SleepProfileRepository,
    private val subscriptionsRepository: SleepSettingsStore
) : () -> Completable {
    override fun invoke(): Completable {
        // profileOptions is read when the chain is built but subscribed only after
        // saveSettingsChanges completes; a save error skips both later steps.
        return subscriptionsRepository.saveSettingsChanges()
            .andThen(userRepository.profileOptions)
            .flatMapCompletable {
                subscriptionsRepository.resetSettings()
            }
    }
}
