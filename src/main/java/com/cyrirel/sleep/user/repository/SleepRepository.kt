/*
 * Rx contract for device records and user settings: fetchRecord and saveRecord each emit one
 * DeviceModel, clearRecords signals only completion, and fetchSettings emits one UserModel.
 */
package com.cyrirel.sleep.user.repository

import com.cyrirel.sleep.api.models.account.DeviceModel
import com.cyrirel.sleep.api.models.account.UserModel
import com.cyrirel.sleep.api.request.DeviceRequest
import com.cyrirel.sleep.api.request.UpdateUser
import io.reactivex.Single
import io.reactivex.Completable

interface SleepRepository {
    fun fetchRecord(request: DeviceRequest): Single<DeviceModel>
    fun saveRecord(request: DeviceRequest): Single<DeviceModel>
    fun clearRecords(): Completable

    fun fetchSettings(request: UpdateUser): Single<UserModel>
}
