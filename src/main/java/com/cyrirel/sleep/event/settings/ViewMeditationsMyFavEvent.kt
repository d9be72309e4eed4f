/*
 * Builds the analytics record for viewing favourite meditations, sending soundId and quantity as
 * params; quantity is a String, so callers format the count.
 */
package com.cyrirel.sleep.event.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class ViewMeditationsMyFavEvent(
    val soundId: String,
    val quantity: String,
) : AnalyticsEvent(
    categoryName = "settings_sleep",
    eventName = "view_meditations_my_fav",
    screenName = "",
    params = mapOf(
        "sound_id" to soundId,
        "quantity" to quantity
    )
)
