/*
 * Implements the picker state transitions, with MelodiesMapper doing the per-melody mapping.
 * Loading sounds always yields Content, while player and subscription updates change only Content
 * and leave Initial as it is.
 */
package com.cyrirel.sleep.di.screens

import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.meditation.models.AlarmSound
import com.cyrirel.sleep.billing.SubscriptionState

class MelodyStateUpdaterImpl(
    private val melodyVmMapper: MelodiesMapper
) : MelodyStateUpdater {

    override fun withSounds(
        state: MelodySelectState,
        sounds: List<AlarmSound>,
        playerState: PlayerState,
        subscriptionState: SubscriptionState
    ): MelodySelectState {
        // Whatever the incoming state, the result is Content. Source and selectedId are copied
        // over, and selectedId is also passed to the mapper.
        return MelodySelectState.Content(
            melodies = melodyVmMapper.mapMelodies(sounds, playerState, state.selectedId, subscriptionState),
            playerState = playerState,
            subscriptionState = subscriptionState,
            source = state.source,
            selectedId = state.selectedId
        )
    }

    override fun withPlayerState(
        state: MelodySelectState,
        playerState: PlayerState
    ): MelodySelectState {
        // Initial is returned unchanged, so player changes that arrive before sounds load are not
        // kept. For Content, each melody's player state is remapped against its own sound.
        return when (state) {
            is MelodySelectState.Initial -> state
            is MelodySelectState.Content -> state.copy(
                melodies = state.melodies.map { melody ->
                    melody.copy(playerState = melodyVmMapper.mapPlayerState(melody.alarmSound, playerState))
                },
                playerState = playerState
            )
        }
    }

    override fun withSubscriptionState(
        state: MelodySelectState,
        subscriptionState: SubscriptionState
    ): MelodySelectState {
        // A melody is locked only when it is premium and the subscription has no purchasable
        // purchase. For example, a premium melody with no purchase gives locked = true, and a free
        // melody is never locked.
        return when (state) {
            is MelodySelectState.Initial -> state
            is MelodySelectState.Content -> state.copy(
                melodies = state.melodies.map { melody ->
                    (melody.copy(locked = melody.alarmSound.isPremium && !subscriptionState.hasPurchasablePurchase()))
                },
                subscriptionState = subscriptionState
            )
        }
    }
}
