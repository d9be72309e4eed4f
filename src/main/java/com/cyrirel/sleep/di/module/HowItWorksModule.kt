/*
 * Supplies the how-it-works presenter with its analytics dependency.
 */
package com.cyrirel.sleep.di.module

import com.cyrirel.sleep.presentation.sections.howitworks.HowItWorksAnalytics
import com.cyrirel.sleep.presentation.sections.howitworks.HowItWorksPresenter
import dagger.Module
import dagger.Provides

@Module
class HowItWorksModule {

    @Provides
    fun provideHowItWorksPresenter(howItWorksAnalytics: HowItWorksAnalytics): HowItWorksPresenter {
        // Unscoped, so each injection gets a new presenter.
        return HowItWorksPresenter(howItWorksAnalytics)
    }

}
