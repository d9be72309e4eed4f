/*
 * Holds one row: its sound, the player state for that sound, and selected and locked flags.
 */
package com.cyrirel.sleep.selectmelody.presentation.item

import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.meditation.models.AlarmSound

data class MelodyVm(
    val alarmSound: AlarmSound,
    val playerState: PlayerState,
    val selected: Boolean,
    val locked: Boolean
)
