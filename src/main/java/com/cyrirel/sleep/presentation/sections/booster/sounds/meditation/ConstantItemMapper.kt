/*
 * Rx mapper that ignores each incoming state and always returns the same sound item it was given
 * at construction.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation

import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.MeditationListItem.SoundItem
import io.reactivex.functions.Function

internal class ConstantItemMapper(
    private val item: SoundItem
) : Function<MeditationsState, SoundItem> {
    override fun apply(state: MeditationsState) = item
}
