/*
 * Declares the conversions between an agreement accept request, the stored agreement entity and
 * the accepted-or-declined result.
 */
package com.cyrirel.sleep.mapper

import com.cyrirel.sleep.database.dao2.AgreementEntity
import com.cyrirel.sleep.api.AcceptAgreementRequest
import com.cyrirel.sleep.api.AgreementResult

interface AgreementMapper {

    fun toAgreementEntity(request: AcceptAgreementRequest): AgreementEntity

    fun toAgreementState(agreement: AgreementEntity?): AgreementResult

}
