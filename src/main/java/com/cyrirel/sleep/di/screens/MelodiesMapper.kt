/*
 * Declares how sounds, player state, selection and subscription state become one row model per
 * sound, and how the shared player state is narrowed to one sound.
 */
package com.cyrirel.sleep.di.screens

import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.meditation.models.AlarmSound
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.selectmelody.presentation.item.MelodyVm

interface MelodiesMapper {

    fun mapMelodies(
        sounds: List<AlarmSound>,
        playerState: PlayerState,
        selectedId: Long?,
        subscriptionState: SubscriptionState
    ): List<MelodyVm>

    fun mapPlayerState(sound: AlarmSound, playerState: PlayerState): PlayerState
}
