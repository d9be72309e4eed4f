/*
 * Declares a Completable write, a repeating Flowable of HeartRateData and a one-shot Single read.
 */
package com.cyrirel.sleep.data.repository

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface HeartRateRepository {

    fun saveHeartRate(heartRate: HeartRate): Completable

    fun observeHeartRate(): Flowable<HeartRateData>

    fun getHeartRateData(): Single<HeartRateData>

}
