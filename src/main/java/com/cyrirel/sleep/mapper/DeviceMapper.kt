/*
 * Declares conversions between the stored device entity, the device item given to callers, the
 * account device model plus a request, and a device request built from agreement and authorization
 * data.
 */
package com.cyrirel.sleep.mapper

import com.cyrirel.sleep.api.models.account.DeviceModel
import com.cyrirel.sleep.api.request.DeviceRequest
import com.cyrirel.sleep.auth.AuthorizationData
import com.cyrirel.sleep.database.dao2.AgreementEntity
import com.cyrirel.sleep.database.dao2.DeviceEntity
import com.cyrirel.sleep.api.Device

interface DeviceMapper {
    fun toDeviceItem(deviceEntity: DeviceEntity): Device
    fun toDeviceEntity(deviceModel: DeviceModel, request: DeviceRequest): DeviceEntity
    fun toAuthInfo(
        agreementEntity: AgreementEntity,
        authData: AuthorizationData
    ): DeviceRequest
}
