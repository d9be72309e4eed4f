/*
 * Binds one app-wide SetAlarmScheduler as the Startable.
 */
package com.cyrirel.sleep.di.module

import com.cyrirel.sleep.util.Startable
import com.cyrirel.sleep.presentation.jobs.SetAlarmScheduler
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class JobsModule {

    @Provides
    @Singleton
    fun provideJobs(): Startable = SetAlarmScheduler()
}
