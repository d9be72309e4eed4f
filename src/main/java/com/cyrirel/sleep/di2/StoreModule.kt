/*
 * Dagger module that wires alarm scheduling. It builds a system alarm store on the Android context
 * and a pending-intent factory, a remote alarm source over RestApi, and an AlarmScheduler that
 * combines these with the database alarm DAO, time provider and settings. That AlarmScheduler is
 * exposed as the data SleepRepository. Each piece is Singleton, so one scheduler and its stores
 * serve the whole app.
 */
package com.cyrirel.sleep.di2

import android.content.Context
import com.cyrirel.sleep.api2.RestApi
import com.cyrirel.sleep.alarm2.AlarmManagerScheduler
import com.cyrirel.sleep.alarm2.AlarmPendingIntents
import com.cyrirel.sleep.alarm2.AlarmRemoteSource
import com.cyrirel.sleep.alarm2.AlarmScheduler
import com.cyrirel.sleep.alarm2.AlarmTimeCalculator
import com.cyrirel.sleep.alarm2.RemoteAlarmSource
import com.cyrirel.sleep.alarm2.SystemAlarmStore
import com.cyrirel.sleep.database.AppDatabase
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.time.TimeProvider
import com.cyrirel.sleep.data.repository.SleepRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class StoreModule {

    /**
     * AlarmTimeCalculator is created inline rather than injected, so it belongs only to this
     * scheduler. The arguments go in by position, with the alarm DAO taken straight from
     * AppDatabase.
     */
    @Singleton
    @Provides
    fun provideSleepRepository(
        systemStore: SystemAlarmStore,
        timeProvider: TimeProvider,
        restStore: AlarmRemoteSource,
        preferences: SettingsStore,
        appDatabase: AppDatabase
    ): SleepRepository = AlarmScheduler(
        systemStore,
        appDatabase.alarmDao,
        restStore,
        timeProvider,
        AlarmTimeCalculator(),
        preferences
    )

    /**
     * Wraps the RestApi binding; the Singleton scope keeps one instance for the component's
     * lifetime.
     */
    @Singleton
    @Provides
    fun provideRestStore(restApi: RestApi): AlarmRemoteSource {
        return RemoteAlarmSource(restApi)
    }

    /**
     * The returned store holds the injected Context and AlarmPendingIntents for as long as
     * AppComponent lives, because the provider is Singleton.
     */
    @Singleton
    @Provides
    fun provideSystemStoreFromContext(
        context: Context,
        intentFactory: AlarmPendingIntents
    ): SystemAlarmStore {
        return AlarmManagerScheduler(context, intentFactory)
    }
}
