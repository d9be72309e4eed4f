/*
 * Builds authorization data by reading current values from app settings, the id provider, the user
 * repository and a given agreement record.
 */
package com.cyrirel.sleep.auth

import com.cyrirel.sleep.database.dao2.AgreementEntity
import com.cyrirel.sleep.user.repository.UserRepository
import com.cyrirel.sleep.util.common.callback.Identifiable
import com.cyrirel.sleep.settings.AppSettings

class AuthorizationDataFactory(
    private val device: AppSettings,
    private val appsflyerIdProvider: Identifiable,
    private val userFirebaseStore: UserRepository
) : AuthorizationDataProvider {

    /**
     * Reads every source at call time, so each call gives a fresh snapshot; email is null whenever
     * currentUser is null.
     */
    override fun create(agreementEntity: AgreementEntity): AuthorizationData {
        return AuthorizationData(
            pushToken = device.pushToken,
            timeZone = device.timeZoneId,
            uuid = device.installId,
            advertisingId = device.advertisingId,
            agreementTime = agreementEntity.time,
            agreementSent = agreementEntity.sent,
            appsflyerId = appsflyerIdProvider.id,
            email = userFirebaseStore.currentUser?.email
        )
    }

}
