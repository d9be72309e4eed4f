package com.cyrirel.sleep.di.module

import com.cyrirel.sleep.util.Startable
import com.cyrirel.sleep.presentation.jobs.SetAlarmScheduler
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
class JobsModule {

    @IntoSet
    @Provides
    @Singleton
    fun provideJobs(): Startable = SetAlarmScheduler()
}
