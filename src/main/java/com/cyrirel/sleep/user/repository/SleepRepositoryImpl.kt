/*
 * Implements SleepRepository by returning RestApi's streams directly: fetchRecord calls
 * updateDevice, saveRecord calls registerDevice, clearRecords calls deleteDevice and fetchSettings
 * calls updateUser, with no mapping in between.
 */
package com.cyrirel.sleep.user.repository

import com.cyrirel.sleep.api.models.account.DeviceModel
import com.cyrirel.sleep.api.request.DeviceRequest
import com.cyrirel.sleep.api.request.UpdateUser
import com.cyrirel.sleep.api2.RestApi
import io.reactivex.Single
import io.reactivex.Completable

class SleepRepositoryImpl(private val restApi: RestApi) : SleepRepository {
    override fun fetchRecord(request: DeviceRequest) = restApi.updateDevice(request)

    override fun saveRecord(request: DeviceRequest): Single<DeviceModel> = restApi.registerDevice(request)

    override fun clearRecords(): Completable = restApi.deleteDevice()

    override fun fetchSettings(request: UpdateUser) = restApi.updateUser(request)
}
