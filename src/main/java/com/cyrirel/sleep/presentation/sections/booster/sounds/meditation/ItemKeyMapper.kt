/*
 * Maps each sound item to the key of its sound by reading item.sound.key, with no lookup.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation

import com.cyrirel.sleep.meditation.models.MeditationKey
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.MeditationListItem.SoundItem
import io.reactivex.functions.Function

internal object ItemKeyMapper : Function<SoundItem, MeditationKey> {
    override fun apply(item: SoundItem) = item.sound.key
}
