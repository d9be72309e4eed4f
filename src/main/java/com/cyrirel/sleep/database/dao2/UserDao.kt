/*
 * Room access for the agreement, user and device rows, with each table read as a single row
 * through LIMIT 1. The replace methods clear a table and then insert in one transaction, so
 * readers never see it empty. The Flowable queries re-emit when their tables change.
 */
package com.cyrirel.sleep.database.dao2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Single
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
abstract class UserDao {

    /**
     * Returns a list of at most one row, so an empty table emits an empty list instead of nothing.
     */
    @Query("SELECT * FROM Agreement LIMIT 1")
    abstract fun observeAgreements(): Flowable<List<AgreementEntity>>

    /**
     * Single fails with Room's EmptyResultSetException when no agreement exists.
     */
    @Query("SELECT * FROM Agreement LIMIT 1")
    abstract fun getAgreement(): Single<AgreementEntity>

    @Query("SELECT * FROM User")
    abstract fun observeUsers(): Flowable<List<UserEntity>>

    @Query("SELECT * FROM User LIMIT 1")
    abstract fun observeUser(): Flowable<UserEntity>

    @Query("SELECT * FROM User LIMIT 1")
    abstract fun getUserMaybe(): Maybe<UserEntity>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAgreement(agreement: AgreementEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUser(user: UserEntity)

    @Query("DELETE FROM User")
    abstract fun deleteUsers()

    @Transaction
    open fun replaceUser(userEntity: UserEntity) {
        deleteUsers()
        insertUser(userEntity)
    }


    @Query("SELECT * FROM Device LIMIT 1")
    abstract fun getDeviceMaybe(): Maybe<DeviceEntity>

    /**
     * Runs synchronously on the calling thread, unlike the Rx queries.
     */
    @Query("SELECT auth_key FROM Device LIMIT 1")
    abstract fun getAuthKey(): String

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertDevice(device: DeviceEntity)

    @Query("DELETE FROM Device")
    abstract fun deleteDevices()

    @Transaction
    open fun replaceDevice(deviceEntity: DeviceEntity) {
        deleteDevices()
        insertDevice(deviceEntity)
    }

}
