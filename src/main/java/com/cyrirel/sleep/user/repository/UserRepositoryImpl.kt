package com.cyrirel.sleep.user.repository

import com.cyrirel.sleep.database.AppDatabase
import com.cyrirel.sleep.database.dao2.AgreementEntity
import com.cyrirel.sleep.database.dao2.DeviceEntity
import com.cyrirel.sleep.database.dao2.UserEntity
import e.c.b0
import e.c.h_2
import e.c.m_2
import io.reactivex.Completable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class UserRepositoryImpl(
    appDatabase: AppDatabase
) : LocalSleepDataSource {

    private val database = appDatabase
    private val userDao = appDatabase.userDao()

    override fun clearAll(): Completable {
        return Completable.fromAction {
            database.clearAllTables()
        }
    }

    override fun saveUser(agreementEntity: AgreementEntity) {
        userDao.insertAgreement(agreementEntity)
    }

    override fun saveSleepRecord(userEntity: UserEntity) {
        userDao.replaceUser(userEntity)
    }

    override fun getSleepRecords(): h_2<List<UserEntity>> {
        return userDao.observeUsers()
    }

    override fun getUser(): b0<AgreementEntity> {
        return userDao.getAgreement()
    }

    override fun saveDevice(deviceEntity: DeviceEntity) {
        userDao.replaceDevice(deviceEntity)
    }

    override fun getDevice(): m_2<DeviceEntity> {
        return userDao.getDeviceMaybe()
    }

    override fun observeSleepRecords(): m_2<UserEntity> {
        return userDao.getUserMaybe()
    }

    override fun countSleepRecords(): h_2<Long> {
        return userDao.observeUser()
            .C(HasSleepTimer)
            .Z(SleepTimerMapper)
    }

    override fun getUsers(): h_2<List<AgreementEntity>> {
        return userDao.observeAgreements()
    }

    override fun countUsers(): h_2<Long> {
        return userDao.observeUser()
            .C(HasSleepMelody)
            .Z(SleepMelodyMapper)
    }


    private object HasSleepTimer : Predicate<UserEntity> {
        override fun test(it: UserEntity): Boolean {
            return it.sleepTimer != null
        }
    }

    private object SleepTimerMapper : Function<UserEntity, Long> {
        override fun apply(it: UserEntity): Long? {
            return it.sleepTimer
        }
    }

    private object HasSleepMelody : Predicate<UserEntity> {
        override fun test(it: UserEntity): Boolean {
            return it.sleepMelody != null
        }
    }

    private object SleepMelodyMapper : Function<UserEntity, Long> {
        override fun apply(it: UserEntity): Long? {
            return it.sleepMelody
        }
    }
}
