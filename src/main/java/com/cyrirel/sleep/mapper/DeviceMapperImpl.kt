/*
 * Converts device data by plain field-for-field copies between the stored entity, the device item,
 * the account model and the device request, with no values computed along the way.
 */
package com.cyrirel.sleep.mapper

import com.cyrirel.sleep.api.models.account.DeviceModel
import com.cyrirel.sleep.api.request.DeviceRequest
import com.cyrirel.sleep.auth.AuthorizationData
import com.cyrirel.sleep.database.dao2.AgreementEntity
import com.cyrirel.sleep.database.dao2.DeviceEntity
import com.cyrirel.sleep.api.Device

class DeviceMapperImpl : DeviceMapper {
    /**
     * The entity's email is not passed on to the item.
     */
    override fun toDeviceItem(deviceEntity: DeviceEntity) =
        Device(
            id = deviceEntity.id,
            uuid = deviceEntity.uuid,
            authKey = deviceEntity.authKey,
            pushToken = deviceEntity.pushToken,
            advId = deviceEntity.advId,
            timeZone = deviceEntity.timeZone,
            appsflyerId = deviceEntity.appsflyerId
        )

    /**
     * Every field except email comes from the model, and email comes only from the request.
     */
    override fun toDeviceEntity(deviceModel: DeviceModel, request: DeviceRequest) =
        DeviceEntity(
            id = deviceModel.id,
            uuid = deviceModel.uuid,
            authKey = deviceModel.authKey,
            pushToken = deviceModel.pushToken,
            advId = deviceModel.advId,
            timeZone = deviceModel.timeZone,
            appsflyerId = deviceModel.appsflyerId,
            email = request.email
        )

    /**
     * Takes the device fields from the authorization data, with advertisingId placed in advId, and
     * adds the agreement's stored time as agreementTime.
     */
    override fun toAuthInfo(
        agreementEntity: AgreementEntity,
        authData: AuthorizationData
    ) = DeviceRequest(
        uuid = authData.uuid,
        timeZone = authData.timeZone,
        advId = authData.advertisingId,
        pushToken = authData.pushToken,
        agreementTime = agreementEntity.time,
        appsflyerId = authData.appsflyerId,
        email = authData.email
    )
}
