package com.cyrirel.sleep.repository

import com.cyrirel.sleep.data.repository.HeartRate
import com.cyrirel.sleep.data.repository.HeartRateData
import com.cyrirel.sleep.data.repository.HeartRateRepository
import com.cyrirel.sleep.data.repository.isHrSupported
import com.cyrirel.sleep.database.heartrate.HeartRateDao
import com.cyrirel.sleep.database.heartrate.HeartRateResultEntity
import com.cyrirel.sleep.settings.AppSettings
import e.c.b0
import e.c.b_2
import e.c.h_2

class DatabaseSleepRepository(
    private val dao: HeartRateDao,
    private val deviceManager: AppSettings
) : HeartRateRepository {

    override fun saveHeartRate(heartRate: HeartRate): b_2 =
        b_2.v {
            dao.insert(HeartRateResultEntity(bpm = heartRate.bpm, time = heartRate.time))
        }

    override fun observeHeartRate(): h_2<HeartRateData> {
        return dao.observeHeartRate()
            .r()
            .v0(1)
            .P { getHeartRateData() }
    }

    override fun getHeartRateData(): b0<HeartRateData> {
        val isSupported = deviceManager.isHrSupported()
        if (!isSupported) return b0.z(HeartRateData(isSupported, null, 0))

        return dao.selectLatest()
            .n { latestEntity ->
                dao.getAverageBpmSince(latestEntity.time.M(30))
                    .A { avg -> HeartRateData(isSupported, HeartRate(latestEntity.time, latestEntity.bpm), avg) }
                    .U()
            }
            .Q(HeartRateData(isSupported, null, 0))

    }
}
