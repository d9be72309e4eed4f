package com.cyrirel.sleep.injection.factories

import com.cyrirel.sleep.api.UpdateRequest
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import io.reactivex.Completable

class UpdateUserUseCase(private val userRepository: SleepProfileRepository) : (UpdateRequest) -> Completable {
    override fun invoke(request: UpdateRequest): Completable {
        return userRepository.saveProfileSettings(request)
            .p {
                userRepository.getProfileOptions()
                    .t { userRepository.syncUser() }
                    .K(AppSchedulers.io())
                    .a(IgnoringCompletableObserver())

                // Schedule changes are pushed once a signed-in result arrives
                if (request is UpdateRequest.UpdateSchedule) {
                    userRepository.getProfileLevels()
                        .O(AppSchedulers.io())
                        .r(AuthorizedEventFilter)
                        .o { userRepository.updateProfileSettings(request) }
                        .a(IgnoringCompletableObserver())
                }
            }
    }
}
