/*
 * Use case that returns the repository's profiles Single, typed AuthResult, as is; the property is
 * read again each time the Single is built.
 */
package com.cyrirel.sleep.injection.factories

import com.cyrirel.sleep.api.AuthResult
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.util.common.usecase.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetSettingsSingleUseCase @Inject constructor(private val userRepository: SleepProfileRepository) :
    SingleUseCase<AuthResult>() {
    override fun buildUseCaseSingle(): Single<AuthResult> {
        return userRepository.profiles
    }
}
