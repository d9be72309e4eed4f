/*
 * Use case that reads the profile options, reports their id to onProgress, then runs syncUser and
 * takes the sync's result as its own. If reading the options fails, neither the callback nor the
 * sync runs, and errors from either step reach the caller.
 */
package com.cyrirel.sleep.injection.factories

import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.util.common.callback.PlaybackCallback
import com.cyrirel.sleep.util.common.usecase.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class SyncUserUseCase @Inject constructor(
    private val userRepository: SleepProfileRepository,
    private val analyticsController: PlaybackCallback,
) : CompletableUseCase() {

    override fun buildUseCaseCompletable(): Completable {
        return userRepository.profileOptions
            .doOnSuccess { analyticsController.onProgress(it.id) }
            .flatMapCompletable { userRepository.syncUser() }
    }
}
