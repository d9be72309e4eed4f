/*
 * Subcomponent that injects HeartResultActivity, using the HeartRateSource bound by the
 * SourceAnalyticsEvent module the caller supplies.
 */
package com.cyrirel.sleep.di.component

import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure.HeartResultActivity

@Subcomponent(modules = [SourceAnalyticsEvent::class])
interface HeartResultInjector {

    fun inject(activity: HeartResultActivity)
}
