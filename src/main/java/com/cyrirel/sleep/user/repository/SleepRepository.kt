package com.cyrirel.sleep.user.repository

import com.cyrirel.sleep.api.models.account.DeviceModel
import com.cyrirel.sleep.api.models.account.UserModel
import com.cyrirel.sleep.api.request.DeviceRequest
import com.cyrirel.sleep.api.request.UpdateUser
import e.c.b0
import e.c.b_2

interface SleepRepository {
    fun fetchRecord(request: DeviceRequest): b0<DeviceModel>
    fun saveRecord(request: DeviceRequest): b0<DeviceModel>
    fun clearRecords(): b_2

    fun fetchSettings(request: UpdateUser): b0<UserModel>
}
