/*
 * Use case that records an accepted agreement. It saves the request through the profile repository
 * and, once that succeeds, calls onStart and launches a detached fetch of profile options whose id
 * is passed to onProgress. The returned Completable finishes without waiting for that fetch, and
 * errors from the fetch never reach the caller.
 */
package com.cyrirel.sleep.injection.factories

import com.cyrirel.sleep.api.AcceptAgreementRequest
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.util.common.callback.PlaybackCallback
import com.cyrirel.sleep.util.common.usecase.CompletableUseCase
import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import io.reactivex.Completable
import javax.inject.Inject

class AcceptAgreementUseCase @Inject constructor(
    private val repository: SleepProfileRepository,
    private val analyticsController: PlaybackCallback
) : CompletableUseCase() {

    /**
     * Must be assigned before the Completable is built, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var request: AcceptAgreementRequest

    override fun buildUseCaseCompletable(): Completable {
        return repository.saveProfile(request)
            .doOnComplete {
                analyticsController.onStart()
                // Background follow-up; its result is ignored
                repository.profileOptions
                    .doOnSuccess { analyticsController.onProgress(it.id) }
                    .ignoreElement()
                    .subscribeOn(AppSchedulers.io())
                    .subscribe(IgnoringCompletableObserver())
            }
    }
}
