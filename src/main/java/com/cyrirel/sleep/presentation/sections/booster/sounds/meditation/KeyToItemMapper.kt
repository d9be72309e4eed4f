/*
 * Maps a meditation key back to its sound item by searching the state currently held in the shared
 * subject.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation

import com.cyrirel.sleep.meditation.models.MeditationKey
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.MeditationListItem.SoundItem
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.findSoundItem
import com.cyrirel.sleep.rx.requireValue
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject

internal class KeyToItemMapper(
    private val stateSubject: BehaviorSubject<MeditationsState>
) : Function<MeditationKey, SoundItem> {

    override fun apply(key: MeditationKey): SoundItem {
        // The state is read when the key arrives, so the item comes from the latest state, not one
        // paired with this key.
        val state = stateSubject.requireValue()
        return state.findSoundItem(key)
    }
}
