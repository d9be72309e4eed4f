/*
 * Binds one app-wide CrashReporter as the ErrorCallback, which OnboardingPresenter receives as its
 * remote logger.
 */
package com.cyrirel.sleep.di.module

import com.cyrirel.sleep.crash.CrashReporter
import com.cyrirel.sleep.util.common.error.ErrorCallback
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RemoteLoggerModule {

    @Provides
    @Singleton
    fun provideRemoteLogger(): ErrorCallback = CrashReporter()

}
