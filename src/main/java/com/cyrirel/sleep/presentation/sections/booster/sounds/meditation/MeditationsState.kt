/*
 * Immutable snapshot of the meditation screen: its tabs, a settings-changed flag, the source, and
 * both the initial and current meditation keys.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation

import com.cyrirel.sleep.meditation.models.MeditationKey
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.MeditationTabVm

data class MeditationsState(
    val tabs: List<MeditationTabVm>,
    val settingsChanged: Boolean,
    val source: MeditationSource,
    val initialSoundKey: MeditationKey,
    val soundKey: MeditationKey
)
