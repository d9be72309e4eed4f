/*
 * Implements the agreement conversions: the request's time is stored unchanged, and a stored time
 * is turned back into a local accepted date-time.
 */
package com.cyrirel.sleep.mapper

import com.cyrirel.sleep.database.dao2.AgreementEntity
import com.cyrirel.sleep.api.AcceptAgreementRequest
import com.cyrirel.sleep.api.AgreementResult
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

class AgreementMapperImpl : AgreementMapper {

    override fun toAgreementEntity(request: AcceptAgreementRequest): AgreementEntity =
        AgreementEntity(time = request.time)

    /**
     * A null entity or a null time gives Declined; otherwise the time is read as epoch seconds and
     * placed in the system default zone inside Accepted.
     */
    override fun toAgreementState(agreement: AgreementEntity?): AgreementResult =
        agreement?.time?.let {
            val createdTime = Instant.ofEpochSecond(it)
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
            AgreementResult.Accepted(createdTime)
        } ?: AgreementResult.Declined
}
