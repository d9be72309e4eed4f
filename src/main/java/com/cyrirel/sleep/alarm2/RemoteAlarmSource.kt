/*
 * Sends sleep quality reports through RestApi and returns its Completable unchanged, with no retry
 * or error mapping.
 */
package com.cyrirel.sleep.alarm2

import com.cyrirel.sleep.api2.RestApi
import com.cyrirel.sleep.api.models.quality.QualityRestRequest
import io.reactivex.Completable

class RemoteAlarmSource constructor(private val restApi: RestApi) : AlarmRemoteSource {

    override fun send(request: QualityRestRequest): Completable = restApi.sendSleepQuality(request)

}
