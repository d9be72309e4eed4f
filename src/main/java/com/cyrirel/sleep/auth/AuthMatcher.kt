/*
 * Contract for deciding whether a stored device record still matches the current authorization
 * data.
 */
package com.cyrirel.sleep.auth

import com.cyrirel.sleep.database.dao2.DeviceEntity

interface AuthMatcher {

    fun matches(device: DeviceEntity, authData: AuthorizationData): Boolean
}
