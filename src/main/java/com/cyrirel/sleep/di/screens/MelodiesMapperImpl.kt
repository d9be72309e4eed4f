/*
 * Builds one MelodyVm per sound, in input order, giving each row the player state only when that
 * row's sound is the one loaded in the player.
 */
package com.cyrirel.sleep.di.screens

import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.meditation.models.AlarmSound
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.selectmelody.presentation.item.MelodyVm

class MelodiesMapperImpl : MelodiesMapper {
    override fun mapMelodies(
        sounds: List<AlarmSound>,
        playerState: PlayerState,
        selectedId: Long?,
        subscriptionState: SubscriptionState
    ): List<MelodyVm> {
        return sounds.map { sound ->
            MelodyVm(
                sound,
                mapPlayerState(sound, playerState),
                selectedId != null && sound.id == selectedId,
                !subscriptionState.hasPurchasablePurchase() && sound.isPremium
            )
        }
    }

    override fun mapPlayerState(sound: AlarmSound, playerState: PlayerState): PlayerState {
        val melodyPlayerState =
            if (playerState is PlayerState.SourcedState && playerState.audioSourceData.id == sound.id) {
                playerState
            } else {
                PlayerState.Idle
            }
        return melodyPlayerState
    }
}
