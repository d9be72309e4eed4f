package com.cyrirel.sleep.database.dao2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import e.c.b0
import e.c.h_2
import e.c.m_2

@Dao
abstract class UserDao {

    @Query("SELECT * FROM Agreement LIMIT 1")
    abstract fun observeAgreements(): h_2<List<AgreementEntity>>

    @Query("SELECT * FROM Agreement LIMIT 1")
    abstract fun getAgreement(): b0<AgreementEntity>

    @Query("SELECT * FROM User")
    abstract fun observeUsers(): h_2<List<UserEntity>>

    @Query("SELECT * FROM User LIMIT 1")
    abstract fun observeUser(): h_2<UserEntity>

    @Query("SELECT * FROM User LIMIT 1")
    abstract fun getUserMaybe(): m_2<UserEntity>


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
    abstract fun getDeviceMaybe(): m_2<DeviceEntity>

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
