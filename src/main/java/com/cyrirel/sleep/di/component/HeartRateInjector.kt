/*
 * Dagger subcomponent that injects HeartRateActivity with the presenter built by a
 * HeartRatePresenterFactory instance.
 */
package com.cyrirel.sleep.di.component

import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure.HeartRateActivity

@Subcomponent(modules = [HeartRatePresenterFactory::class])
interface HeartRateInjector {
    fun injectHeartRate(target: HeartRateActivity)
}
