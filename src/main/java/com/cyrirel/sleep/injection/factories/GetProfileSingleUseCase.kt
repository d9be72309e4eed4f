/*
 * Use case that emits the UserProfile from the repository's getUser call unchanged, adding no
 * mapping, fallback or thread choice of its own.
 */
package com.cyrirel.sleep.injection.factories

import com.cyrirel.sleep.api.UserProfile
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.util.common.usecase.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetProfileSingleUseCase @Inject constructor(private val userRepository: SleepProfileRepository) :
    SingleUseCase<UserProfile>() {
    override fun buildUseCaseSingle(): Single<UserProfile> {
        return userRepository.getUser()
    }
}
