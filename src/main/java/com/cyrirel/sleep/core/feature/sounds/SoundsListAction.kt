/*
 * Single use case that returns the AlarmSound list from the stats repository's getSleepRecords
 * unchanged.
 */
package com.cyrirel.sleep.core.feature.sounds

import com.cyrirel.sleep.data.repository.SleepStatsRepository
import com.cyrirel.sleep.meditation.models.AlarmSound
import com.cyrirel.sleep.util.common.usecase.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class SoundsListAction @Inject constructor(
    private val soundsRepository: SleepStatsRepository
) : SingleUseCase<List<AlarmSound>>() {
    override fun buildUseCaseSingle(): Single<List<AlarmSound>> {
        // Nothing is mapped or filtered here, so the repository's value and any error reach
        // subscribers as they are.
        return soundsRepository.getSleepRecords()
    }
}
