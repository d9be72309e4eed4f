/*
 * Saves heart-rate readings through the DAO and reports the latest reading together with an
 * average bpm. observeHeartRate watches the DAO's latest-results stream and recomputes
 * getHeartRateData on each change, so both public reads produce the same HeartRateData shape. When
 * settings report heart rate as unsupported, no database query is made.
 */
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
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DatabaseSleepRepository @Inject constructor(
    private val dao: HeartRateDao,
    private val deviceManager: AppSettings
) : HeartRateRepository {

    override fun saveHeartRate(heartRate: HeartRate): Completable =
        Completable.fromAction {
            // Runs only when the Completable is subscribed, not when saveHeartRate is called.
            dao.insert(HeartRateResultEntity(bpm = heartRate.bpm, time = heartRate.time))
        }

    override fun observeHeartRate(): Flowable<HeartRateData> {
        return dao.getLatestResults()
            .distinctUntilChanged()
            .skip(1)
            .flatMapSingle { getHeartRateData() }
    }

    override fun getHeartRateData(): Single<HeartRateData> {
        val isSupported = deviceManager.isHrSupported()
        // Unsupported devices get no reading and an average of 0.
        if (!isSupported) return Single.just(HeartRateData(isSupported, null, 0))

        // The 30-day window is measured back from the latest reading's time, not from now; with no
        // rows at all, the Maybe completes empty and toSingle supplies a result with no reading
        // and average 0.
        return dao.getLatestResult()
            .flatMap { latestEntity ->
                dao.getAverageBpmSince(latestEntity.time.minusDays(30))
                    .map { avg -> HeartRateData(isSupported, HeartRate(latestEntity.time, latestEntity.bpm), avg) }
                    .toMaybe()
            }
            .toSingle(HeartRateData(isSupported, null, 0))

    }
}
