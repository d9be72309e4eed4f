/*
 * Builds the "click_device_card" analytics event with the given source under the "source" key.
 */
package com.cyrirel.sleep.event.shop

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class ClickDeviceCardEvent(
    private val source: String
) : AnalyticsEvent(
    "shop",
    "",
    "click_device_card",
    mapOf("source" to source)
)
