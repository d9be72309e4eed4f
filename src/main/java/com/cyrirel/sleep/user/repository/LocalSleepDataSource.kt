package com.cyrirel.sleep.user.repository

import com.cyrirel.sleep.database.dao2.AgreementEntity
import com.cyrirel.sleep.database.dao2.DeviceEntity
import com.cyrirel.sleep.database.dao2.UserEntity
import e.c.h_2
import e.c.m_2
import io.reactivex.Completable
import io.reactivex.Single

interface LocalSleepDataSource {

    fun countUsers(): h_2<Long>

    fun getUsers(): h_2<List<AgreementEntity>>

    fun getUser(): Single<AgreementEntity?>

    fun saveUser(agreement: AgreementEntity)

    fun getDevice(): m_2<DeviceEntity?>

    fun saveDevice(device: DeviceEntity)

    fun countSleepRecords(): h_2<Long>

    fun getSleepRecords(): h_2<List<UserEntity>>

    fun observeSleepRecords(): m_2<UserEntity>

    fun saveSleepRecord(record: UserEntity)

    fun clearAll(): Completable
}
