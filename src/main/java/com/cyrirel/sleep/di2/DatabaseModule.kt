/*
 * Dagger module that exposes DAOs from the shared AppDatabase and maps concrete repository classes
 * to the interfaces that other code injects. Every provider here is Singleton, so each DAO and
 * repository is created once per AppComponent and reused by every subcomponent.
 */
package com.cyrirel.sleep.di2

import com.cyrirel.sleep.records.HistogramParser
import com.cyrirel.sleep.records.RecordsRepository
import com.cyrirel.sleep.repository.DatabaseSleepRepository
import com.cyrirel.sleep.schedule.SleepRepository
import com.cyrirel.sleep.database.AppDatabase
import com.cyrirel.sleep.database.dao.RitualDao
import com.cyrirel.sleep.database.dao.SleepRecordDao
import com.cyrirel.sleep.database.heartrate.HeartRateDao
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.data.repository.CalendarRepository
import com.cyrirel.sleep.data.repository.HeartRateRepository
import com.cyrirel.sleep.data.repository.SleepRecordRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {


    @Singleton
    @Provides
    fun provideHistoryRepository(
        appDatabase: AppDatabase,
        clock: org.threeten.bp.Clock,
        preferences: SettingsStore,
        histogramParser: HistogramParser
    ): CalendarRepository {
        // RecordsRepository reads through the database's voiceRecordDao. It also needs a threeten
        // Clock and a HistogramParser, which must be bound elsewhere in the graph.
        return RecordsRepository(appDatabase.voiceRecordDao, clock, preferences, histogramParser)
    }

    /**
     * Returns whatever the AppDatabase property yields. The Singleton scope caches that first
     * result, so later requests skip the property call.
     */
    @Singleton
    @Provides
    fun provideDao(appDatabase: AppDatabase): HeartRateDao = appDatabase.heartRateDao

    @Singleton
    @Provides
    fun provideDaoSecond(appDatabase: AppDatabase): RitualDao = appDatabase.ritualDao

    @Singleton
    @Provides
    fun provideDaoThird(appDatabase: AppDatabase): SleepRecordDao = appDatabase.sleepRecordDao


    /**
     * Maps the concrete class to its interface by returning it unchanged. DatabaseSleepRepository
     * itself must be constructible by Dagger, or the graph fails to compile.
     */
    @Singleton
    @Provides
    fun bindRepository(repositoryImpl: DatabaseSleepRepository): HeartRateRepository = repositoryImpl

    /**
     * The SleepRepository imported here is the schedule package type, not the data.repository
     * SleepRepository that StoreModule provides.
     */
    @Singleton
    @Provides
    fun bindSleepRepository(sleepRepositoryImpl: SleepRepository): SleepRecordRepository = sleepRepositoryImpl

}
