/*
 * Supplies the boost-service connection for one screen, built from the AppCompatActivity passed to
 * the module's constructor.
 */
package com.cyrirel.sleep.di.module

import androidx.appcompat.app.AppCompatActivity
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer
import com.cyrirel.sleep.presentation.sections.booster.service.BoostServiceConnectionImpl
import com.cyrirel.sleep.di.component.ScreenScope
import dagger.Module
import dagger.Provides

@Module
class BoostServiceModule(private val activity: AppCompatActivity) {

    @Provides
    @ScreenScope
    fun provideBoostServiceConnection(): BoosterPlayer {
        return BoostServiceConnectionImpl(
            activity
        )
    }

}
