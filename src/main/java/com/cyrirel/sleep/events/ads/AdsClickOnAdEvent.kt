/*
 * Records an ad click as an "ads" event with an empty screen name, copying placement, type and
 * network unchanged into the parameter map.
 */
package com.cyrirel.sleep.events.ads

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class AdsClickOnAdEvent (
    private val placement: String,
    private val type: String,
    private val network: String
    )
: AnalyticsEvent(
    categoryName = "ads",
    screenName = "",
    eventName = "ads_click_on_ad",
    params = mapOf(
        "placement" to placement,
        "type" to type,
        "network" to network
    )
)
