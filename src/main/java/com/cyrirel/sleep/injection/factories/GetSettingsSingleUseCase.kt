package com.cyrirel.sleep.injection.factories

import com.cyrirel.sleep.api.AuthResult
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.util.common.usecase.SingleUseCase
import e.c.b0

class GetSettingsSingleUseCase(private val userRepository: SleepProfileRepository) :
    SingleUseCase<AuthResult>() {
    override fun buildUseCaseSingle(): b0<AuthResult> {
        return userRepository.getProfiles()
    }
}
