package com.cyrirel.sleep.user.repository

import com.cyrirel.sleep.api.models.account.DeviceModel
import com.cyrirel.sleep.api.request.DeviceRequest
import com.cyrirel.sleep.api.request.UpdateUser
import com.cyrirel.sleep.api2.RestApi
import e.c.b0
import e.c.b_2

class SleepRepositoryImpl(private val restApi: RestApi) : SleepRepository {
    override fun fetchRecord(request: DeviceRequest) = restApi.updateDevice(request)

    override fun saveRecord(request: DeviceRequest): b0<DeviceModel> = restApi.registerDevice(request)

    override fun clearRecords(): b_2 = restApi.deleteDevice()

    override fun fetchSettings(request: UpdateUser) = restApi.updateUser(request)
}
