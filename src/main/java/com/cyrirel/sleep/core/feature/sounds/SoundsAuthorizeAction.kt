/*
 * Callable action that waits on the profile repository's profileOptions and runs resetSleepStats
 * on the stats repository for each value emitted.
 */
package com.cyrirel.sleep.core.feature.sounds

import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.data.repository.SleepStatsRepository
import io.reactivex.Completable
import javax.inject.Inject

class SoundsAuthorizeAction @Inject constructor(
    private val userRepository: SleepProfileRepository,
    private val soundsRepository: SleepStatsRepository
) : () -> Completable {
    override fun invoke(): Completable {
        return userRepository.profileOptions
            .flatMapCompletable {
                soundsRepository.resetSleepStats()
            }
    }

}
