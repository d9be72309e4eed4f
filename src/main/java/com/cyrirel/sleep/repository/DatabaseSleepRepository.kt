package com.cyrirel.sleep.repository

import com.cyrirel.sleep.data.repository.HeartRate
import com.cyrirel.sleep.data.repository.HeartRateData
import com.cyrirel.sleep.data.repository.HeartRateRepository
import com.cyrirel.sleep.data.repository.isHrSupported
import com.cyrirel.sleep.database.heartrate.HeartRateDao
import com.cyrirel.sleep.database.heartrate.HeartRateResultEntity
import com.cyrirel.sleep.settings.AppSettings
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.Flowable

class DatabaseSleepRepository(
    private val dao: HeartRateDao,
    private val deviceManager: AppSettings
) : HeartRateRepository {

    override fun saveHeartRate(heartRate: HeartRate): Completable =
        Completable.v {
            dao.insert(HeartRateResultEntity(bpm = heartRate.bpm, time = heartRate.time))
        }

    override fun observeHeartRate(): Flowable<HeartRateData> {
        return dao.observeHeartRate()
            .r()
            .v0(1)
            .P { getHeartRateData() }
    }

    override fun getHeartRateData(): Single<HeartRateData> {
        val isSupported = deviceManager.isHrSupported()
        if (!isSupported) return Single.just(HeartRateData(isSupported, null, 0))

        return dao.selectLatest()
            .n { latestEntity ->
                dao.getAverageBpmSince(latestEntity.time.M(30))
                    .A { avg -> HeartRateData(isSupported, HeartRate(latestEntity.time, latestEntity.bpm), avg) }
                    .U()
            }
            .Q(HeartRateData(isSupported, null, 0))

    }
}
