/*
 * Compares a stored device row, field by field, against freshly collected authorization data. It
 * also requires that the agreement was already sent.
 */
package com.cyrirel.sleep.auth

import com.cyrirel.sleep.database.dao2.DeviceEntity

class AuthMatcherImpl : AuthMatcher {

    /**
     * Returns true only when every listed field is equal and agreementSent is true, and && stops
     * at the first mismatch. Nullable fields count as matching when both sides are null, so a
     * device with no push token matches data that also has none.
     */
    override fun matches(device: DeviceEntity, authData: AuthorizationData): Boolean {
        return (device.uuid.uuidMatches(authData.uuid)
                && device.pushToken.pushTokenMatches(authData.pushToken)
                && device.advId.advertisingIdMatches(authData.advertisingId)
                && device.timeZone.timeZoneMatches(authData.timeZone)
                && authData.agreementSent
                && device.appsflyerId.appsflyerIdMatches(authData.appsflyerId)
                && device.appsflyerId.appsflyerIdMatches(authData.appsflyerId)
                && device.email.emailMatches(authData.email)
                )
    }

    private fun String?.advertisingIdMatches(server: String?): Boolean {
        return this.equals(server)
    }

    private fun String?.pushTokenMatches(server: String?): Boolean {
        return this.equals(server)
    }

    private fun String.uuidMatches(server: String): Boolean {
        return this == server
    }

    private fun String.timeZoneMatches(server: String): Boolean {
        return this == server
    }

    private fun String?.appsflyerIdMatches(server: String?): Boolean {
        return this == server
    }

    private fun String?.emailMatches(server: String?): Boolean {
        return this == server
    }
}
