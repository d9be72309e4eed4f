/*
 * Picker screen state. Initial carries only the source and optional selected id, while Content
 * adds the mapped melody list and the player and subscription states it was built from. Both keep
 * source and selectedId, so every update can carry them forward.
 */
package com.cyrirel.sleep.di.screens

import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.selectmelody.presentation.item.MelodyVm

sealed class MelodySelectState(
    open val source: PickAlarmMelodySource,
    open val selectedId: Long?
) {

    data class Initial(
        override val selectedId: Long?,
        override val source: PickAlarmMelodySource,
    ) : MelodySelectState(source, selectedId)

    data class Content(
        val melodies: List<MelodyVm>,
        val playerState: PlayerState,
        val subscriptionState: SubscriptionState,
        override val source: PickAlarmMelodySource,
        override val selectedId: Long?,
    ) : MelodySelectState(source, selectedId)
}
