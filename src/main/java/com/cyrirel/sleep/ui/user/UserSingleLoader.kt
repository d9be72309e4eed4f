/*
 * Exposes the profile repository's resetProfile Completable as a CompletableUseCase, adding no
 * work before or after that call.
 */
package com.cyrirel.sleep.ui.user

import com.cyrirel.sleep.util.common.usecase.CompletableUseCase
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import io.reactivex.Completable
import javax.inject.Inject

class UserSingleLoader @Inject constructor(
    private val userRepository: SleepProfileRepository
) : CompletableUseCase() {

    override fun buildUseCaseCompletable(): Completable {
        return userRepository.resetProfile()
    }
}
