/*
 * Sends analytics for the How It Works screen: the primary action logs the got-it click event, and
 * the secondary action logs the screen-view event.
 */
package com.cyrirel.sleep.presentation.sections.howitworks

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.settings.SetgenClickHowItWorksGotItEvent
import com.cyrirel.sleep.analytics.settings.SetgenViewHowItWorksEvent
import javax.inject.Inject

class HowItWorksAnalytics @Inject constructor(private val analytics: Analytics) {

    fun trackPrimaryAction() {
        analytics.logEvent(SetgenClickHowItWorksGotItEvent)
    }

    fun trackSecondaryAction() {
        analytics.logEvent(SetgenViewHowItWorksEvent)

    }
}
