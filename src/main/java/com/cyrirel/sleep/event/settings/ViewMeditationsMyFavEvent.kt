package com.cyrirel.sleep.event.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class ViewMeditationsMyFavEvent(
    val soundId: String,
    val quantity: String,
) : AnalyticsEvent(
    screen = "settings_sleep",
    name = "view_meditations_my_fav",
    popup = "",
    parameters = mapOf(
        "sound_id" to soundId,
        "quantity" to quantity
    )
)
