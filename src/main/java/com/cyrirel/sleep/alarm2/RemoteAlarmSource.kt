package com.cyrirel.sleep.alarm2

import com.cyrirel.sleep.api2.RestApi
import com.cyrirel.sleep.api.models.quality.QualityRequest
import io.reactivex.Completable

class RemoteAlarmSource constructor(private val restApi: RestApi) : AlarmRemoteSource {

    override fun send(request: QualityRequest): Completable = restApi.sendSleepQuality(request)

}
