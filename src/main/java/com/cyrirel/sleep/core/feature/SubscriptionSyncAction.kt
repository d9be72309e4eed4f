/*
 * Each time profileLevels reports a signed-in result, the current settings are fetched and saved
 * as the profile goal. Other results are dropped, so nothing is saved for them.
 */
package com.cyrirel.sleep.core.feature

import com.cyrirel.sleep.api.SignInResult
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import io.reactivex.Completable
import javax.inject.Inject

class SubscriptionSyncAction @Inject constructor(
    private val userRepository: SleepProfileRepository,
    private val subscriptionsRepository: SleepSettingsStore
) : () -> Completable {

    override fun invoke(): Completable =
        userRepository.profileLevels
            .filter { it is SignInResult.SignedIn }
            .flatMapCompletable {
                // Every signed-in value runs its own fetch and save; an error in either one fails
                // the whole Completable.
                subscriptionsRepository.getSettings()
                    .flatMapCompletable {
                        userRepository.saveProfileGoal(it)
                    }
            }

}
