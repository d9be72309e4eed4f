package com.cyrirel.sleep.user.repository

import com.cyrirel.sleep.database.dao2.AgreementEntity
import com.cyrirel.sleep.database.dao2.DeviceEntity
import com.cyrirel.sleep.database.dao2.UserEntity
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Declares local storage operations over AgreementEntity, DeviceEntity and UserEntity. Counts and
 * lists come as Flowable streams, and getDevice and getUser are Maybe, so they can complete empty.
 * getAgreement is a Single, the save methods return nothing and clearAll is a Completable.
 */
interface LocalSleepDataSource {

    fun countUsers(): Flowable<Long>

    fun getUsers(): Flowable<List<AgreementEntity>>

    fun getAgreement(): Single<AgreementEntity>

    fun saveUser(agreement: AgreementEntity)

    fun getDevice(): Maybe<DeviceEntity>

    fun saveDevice(device: DeviceEntity)

    fun countSleepRecords(): Flowable<Long>

    fun observeUsers(): Flowable<List<UserEntity>>

    fun getUser(): Maybe<UserEntity>

    fun saveSleepRecord(record: UserEntity)

    fun clearAll(): Completable
}
