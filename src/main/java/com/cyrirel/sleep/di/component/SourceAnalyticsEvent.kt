/*
 * Module whose getter is a provider, binding the HeartRateSource given to its constructor for
 * HeartResultInjector.
 */
package com.cyrirel.sleep.di.component

import dagger.Module
import dagger.Provides
import com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure.HeartRateSource

@Module
class SourceAnalyticsEvent(@get:Provides val source: HeartRateSource)
