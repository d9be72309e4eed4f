package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure.HeartRateSource

class SourceAnalyticsEvent(val source: HeartRateSource)
