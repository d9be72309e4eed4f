/*
 * Immutable screen state for the calming-sounds picker: tabs of list rows, the current sound and
 * timer, the values they started with, and the latest player state.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.CalmingSoundOption

data class CalmingSoundsState(
    val soundTabs: List<CalmingSoundOption>,
    val sleepTimer: Long,
    val soundId: Long,
    val initialSoundId: Long,
    val initialTimer: Long,
    val playerState: PlayerState
)
