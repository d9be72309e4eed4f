/*
 * Gathers auth result, user profile, booster mode, subscription state, meditations, remote config
 * entries and alarms into one immutable snapshot.
 */
package com.cyrirel.sleep.appstate

import com.cyrirel.sleep.alarm.Alarm
import com.cyrirel.sleep.api.AuthResult
import com.cyrirel.sleep.api.UserProfile
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.meditation.models.Meditation
import com.cyrirel.sleep.remoteconfig.ConfigEntry
import com.cyrirel.sleep.ritual.BoosterState

/**
 * Data-class equality compares all seven fields, with the lists compared by content.
 */
data class DebugInfo(
    val authState: AuthResult,
    val user: UserProfile,
    val appMode: BoosterState,
    val subscriptionState: SubscriptionState,
    val meditationSoundList: List<Meditation>,
    val abConfigs: List<ConfigEntry>,
    val alarms: List<Alarm>
)
