/*
 * Supplies the optimization checker implementation and a context-bound WakeTimePicker.
 */
package com.cyrirel.sleep.di.module

import android.content.Context
import com.cyrirel.sleep.common.OptimizationChecker
import com.cyrirel.sleep.ui.common.OptimizationCheckerImpl
import com.cyrirel.sleep.presentation.sections.common.waketimepicker.WakeTimePicker
import dagger.Module
import dagger.Provides

@Module
class WakeTimePickerModule {

    /**
     * Binds the interface to a new OptimizationCheckerImpl for each injection, with no
     * dependencies.
     */
    @Provides
    fun provideOptimizationChecker(): OptimizationChecker {
        return OptimizationCheckerImpl()
    }

    /**
     * A new picker is created with the injected context for each request.
     */
    @Provides
    fun provideWakeTimePicker(context: Context): WakeTimePicker {
        return WakeTimePicker(context)
    }
}
