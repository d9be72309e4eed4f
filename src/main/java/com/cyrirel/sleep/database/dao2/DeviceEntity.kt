/*
 * Room row for this device's identity and auth_key, which UserDao.getAuthKey reads alone.
 * replaceDevice clears the table before inserting, so one row remains after it.
 */
package com.cyrirel.sleep.database.dao2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Device")
data class DeviceEntity(
        @PrimaryKey @ColumnInfo(name = "id") val id: Long,
        @ColumnInfo(name = "uuid") val uuid: String,
        @ColumnInfo(name = "auth_key") val authKey: String,
        @ColumnInfo(name = "push_token") val pushToken: String?,
        @ColumnInfo(name = "adv_id") val advId: String?,
        @ColumnInfo(name = "time_zone") val timeZone: String,
        @ColumnInfo(name = "appsflyer_id") val appsflyerId: String?,
        @ColumnInfo(name = "email") val email: String?
)
