/*
 * Enumerates ad placements as singletons whose name is the config string and also the toString
 * output.
 */
package com.cyrirel.sleep.remoteconfig

sealed class Placement(val name: String) {

    object StartRitual : Placement("start_ritual")
    object WakeFeedback : Placement("wake_feedback")
    object AlarmScreen : Placement("alarm_screen")
    object AppStart : Placement("app_start")
    object AppClosingInterstitial : Placement("app_closing_interstitial")
    object AlarmStopInterstitial : Placement("alarm_stop_interstitial")
    object HeartRateCard: Placement("heart_rate_card")
    object Dream: Placement("dream")
    object VoiceTab: Placement("voice_tab")

    override fun toString(): String {
        return name
    }

    companion object {

        /**
         * Builds a new list on each call; a placement left out of this list cannot be found by
         * fromName.
         */
        fun all() = listOf(
            AlarmScreen,
            WakeFeedback,
            AppClosingInterstitial,
            AlarmStopInterstitial,
            StartRitual,
            AppStart,
            HeartRateCard,
            Dream,
            VoiceTab
        )

        /**
         * Linear search over all(); returns null for unknown or differently cased names, e.g.
         * "Dream" instead of "dream".
         */
        fun fromName(name: String): Placement? {
            return all().find { it.name == name }
        }
    }
}
