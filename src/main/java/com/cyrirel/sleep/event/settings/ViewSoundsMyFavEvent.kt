package com.cyrirel.sleep.event.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class ViewSoundsMyFavEvent(
    val soundId: String,
    val quantity: String,
) : AnalyticsEvent(
    screen = "settings_sleep",
    name = "view_sounds_my_fav",
    popup = "",
    parameters = mapOf(
        "sound_id" to soundId,
        "quantity" to quantity
    )
)
