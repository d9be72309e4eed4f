/*
 * Implements LocalSleepDataSource by delegating each call to the database's userDao, and clears
 * all tables through the database itself. Read methods hand back the DAO's Rx types unchanged,
 * except the two count streams. Those are built from observeUser: emissions whose chosen field is
 * null are dropped, and the rest are mapped to that Long field. Save methods call the DAO
 * directly, with no Rx wrapping.
 */
package com.cyrirel.sleep.user.repository

import com.cyrirel.sleep.database.AppDatabase
import com.cyrirel.sleep.database.dao2.AgreementEntity
import com.cyrirel.sleep.database.dao2.DeviceEntity
import com.cyrirel.sleep.database.dao2.UserEntity
import io.reactivex.Single
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Completable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class UserRepositoryImpl(
    appDatabase: AppDatabase
) : LocalSleepDataSource {

    private val database = appDatabase
    private val userDao = appDatabase.userDao

    /**
     * Nothing is cleared until the returned Completable is subscribed, and each subscription
     * clears every table again.
     */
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

    override fun observeUsers(): Flowable<List<UserEntity>> {
        return userDao.observeUsers()
    }

    override fun getAgreement(): Single<AgreementEntity> {
        return userDao.getAgreement()
    }

    override fun saveDevice(deviceEntity: DeviceEntity) {
        userDao.replaceDevice(deviceEntity)
    }

    override fun getDevice(): Maybe<DeviceEntity> {
        return userDao.getDeviceMaybe()
    }

    override fun getUser(): Maybe<UserEntity> {
        return userDao.getUserMaybe()
    }

    /**
     * Emits the sleepTimer value each time observeUser emits a user whose sleepTimer is set. Null
     * values are skipped, not turned into zero. For example, timers 30, null, 45 emit 30 then 45.
     */
    override fun countSleepRecords(): Flowable<Long> {
        return userDao.observeUser()
            .filter(HasSleepTimer)
            .map(SleepTimerMapper)
    }

    override fun getUsers(): Flowable<List<AgreementEntity>> {
        return userDao.observeAgreements()
    }

    /**
     * Follows the same filter-then-map pattern as countSleepRecords, but over sleepMelody.
     */
    override fun countUsers(): Flowable<Long> {
        return userDao.observeUser()
            .filter(HasSleepMelody)
            .map(SleepMelodyMapper)
    }


    /**
     * RxJava's map fails the stream if its mapper returns null. This check runs first, so
     * SleepTimerMapper only receives users with a non-null timer.
     */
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

    /**
     * Guards SleepMelodyMapper in the same way, so map never receives a null melody.
     */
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
