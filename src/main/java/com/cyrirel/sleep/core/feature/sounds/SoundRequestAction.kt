/*
 * Completable use case that hands a caller-set PreCacheRequest to the stats repository's
 * saveSleepStats.
 */
package com.cyrirel.sleep.core.feature.sounds

import com.cyrirel.sleep.data.repository.SleepStatsRepository
import com.cyrirel.sleep.meditation.models.PreCacheRequest
import com.cyrirel.sleep.util.common.usecase.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class SoundRequestAction @Inject constructor(
    private val soundsRepository: SleepStatsRepository
) : CompletableUseCase() {

    /**
     * Assign this before the use case builds its Completable; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var request: PreCacheRequest

    override fun buildUseCaseCompletable(): Completable {
        return soundsRepository.saveSleepStats(request)
    }
}
