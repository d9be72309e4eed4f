/*
 * Passes a SleepQualityRequest to the alarm repository's saveRecord when the use case's
 * Completable is built.
 */
package com.cyrirel.sleep.factory.screen.session

import com.cyrirel.sleep.alarm.SleepQualityRequest
import com.cyrirel.sleep.data.repository.SleepRepository
import com.cyrirel.sleep.util.common.usecase.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class DeleteAlarmUseCase @Inject constructor(private val alarmRepository: SleepRepository) : CompletableUseCase() {

    /**
     * Must be assigned before building; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var request: SleepQualityRequest

    override fun buildUseCaseCompletable(): Completable =
        alarmRepository.saveRecord(request)

}
