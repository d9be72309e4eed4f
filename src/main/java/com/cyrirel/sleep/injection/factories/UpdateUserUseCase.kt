/*
 * Callable use case, invoked as a function with an UpdateRequest rather than through a use-case
 * base class. It saves the settings and, on success, starts detached background work: a profile
 * sync and, for schedule updates, a push of the request once profileLevels yields a signed-in
 * result. The returned Completable does not wait for that work, and disposing it does not cancel
 * it.
 */
package com.cyrirel.sleep.injection.factories

import com.cyrirel.sleep.api.UpdateRequest
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import io.reactivex.Completable
import javax.inject.Inject

class UpdateUserUseCase @Inject constructor(private val userRepository: SleepProfileRepository) : (UpdateRequest) -> Completable {
    override fun invoke(request: UpdateRequest): Completable {
        return userRepository.saveProfileSettings(request)
            .doOnComplete {
                userRepository.profileOptions
                    .flatMapCompletable { userRepository.syncUser() }
                    .subscribeOn(AppSchedulers.io())
                    .subscribe(IgnoringCompletableObserver())

                // Schedule changes are pushed once a signed-in result arrives
                if (request is UpdateRequest.UpdateSchedule) {
                    userRepository.profileLevels
                        .subscribeOn(AppSchedulers.io())
                        .filter(AuthorizedEventFilter)
                        .flatMapCompletable { userRepository.updateProfileSettings(request) }
                        .subscribe(IgnoringCompletableObserver())
                }
            }
    }
}
