/*
 * Use case that emits the repository's current agreement state as an AgreementResult, passing the
 * repository's Single through without mapping or error handling.
 */
package com.cyrirel.sleep.injection.factories

import com.cyrirel.sleep.api.AgreementResult
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.util.common.usecase.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetUserSingleUseCase @Inject constructor(
    private val repository: SleepProfileRepository
) : SingleUseCase<AgreementResult>() {

    override fun buildUseCaseSingle(): Single<AgreementResult> {
        return repository.getAgreementState()
    }
}
