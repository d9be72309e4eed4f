/*
 * Exposes the process-wide lifecycle owner, so injected code observes the whole app's foreground
 * and background state.
 */
package com.cyrirel.sleep.di.module

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import dagger.Module
import dagger.Provides

@Module
class LifecycleModule {

    @Provides
    fun provideLifecycleOwner(): LifecycleOwner {
        return ProcessLifecycleOwner.get()
    }

}
