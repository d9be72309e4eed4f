package com.cyrirel.sleep.di.module

import androidx.appcompat.app.AppCompatActivity
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer
import com.cyrirel.sleep.presentation.sections.booster.service.BoostServiceConnectionImpl
import dagger.Module
import dagger.Provides

@Module
class BoostServiceModule(private val activity: AppCompatActivity) {

    @Provides
    fun provideBoostServiceConnection(): BoosterPlayer {
        return BoostServiceConnectionImpl(
            activity
        )
    }

}
