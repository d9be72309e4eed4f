package com.cyrirel.sleep.data.repository

import e.c.b_2
import e.c.h_2
import io.reactivex.Single

interface HeartRateRepository {

    fun saveHeartRate(heartRate: HeartRate): b_2

    fun observeHeartRate(): h_2<HeartRateData>

    val heartRateData: Single<HeartRateData>

}
