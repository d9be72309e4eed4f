/*
 * Builds new picker states. withSounds turns loaded sounds into content, and the other two fold a
 * later player or subscription change into an existing state, returning a new one.
 */
package com.cyrirel.sleep.di.screens

import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.meditation.models.AlarmSound
import com.cyrirel.sleep.billing.SubscriptionState

interface MelodyStateUpdater {

    fun withSounds(
        state: MelodySelectState,
        sounds: List<AlarmSound>,
        playerState: PlayerState,
        subscriptionState: SubscriptionState
    ): MelodySelectState

    fun withPlayerState(state: MelodySelectState, playerState: PlayerState): MelodySelectState

    fun withSubscriptionState(
        state: MelodySelectState,
        subscriptionState: SubscriptionState
    ): MelodySelectState
}
