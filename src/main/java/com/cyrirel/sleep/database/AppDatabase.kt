package com.cyrirel.sleep.database

import androidx.room.RoomDatabase
import com.cyrirel.sleep.database.alarm.AlarmDao
import com.cyrirel.sleep.database.breathing.BreathingSettingsDao
import com.cyrirel.sleep.database.content.ContentDao
import com.cyrirel.sleep.database.dao.RitualDao
import com.cyrirel.sleep.database.dao.SleepRecordDao
import com.cyrirel.sleep.database.dao2.UserDao
import com.cyrirel.sleep.database.entity.VoiceRecordDao
import com.cyrirel.sleep.database.heartrate.HeartRateDao
import com.cyrirel.sleep.database.mainscreen.MainScreenSessionDao
import com.cyrirel.sleep.database.newfeature.NewFeatureDao
import com.cyrirel.sleep.database.purchase.PurchaseDao

// The app's Room database (cyrirel.db, version 47); AppDatabase_Impl is its implementation, found by Room by name.
abstract class AppDatabase : RoomDatabase() {

    abstract val purchaseDao: PurchaseDao

    abstract val userDao: UserDao

    abstract val contentDao: ContentDao

    abstract val heartRateDao: HeartRateDao

    abstract val sleepRecordDao: SleepRecordDao

    abstract val voiceRecordDao: VoiceRecordDao

    abstract val newFeatureDao: NewFeatureDao

    abstract val alarmDao: AlarmDao

    abstract val mainScreenSessionDao: MainScreenSessionDao

    abstract val breathingSettingsDao: BreathingSettingsDao

    abstract val ritualDao: RitualDao
}
