/*
 * Callable that returns the same sound item, given at construction, on every call.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation

import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.MeditationListItem.SoundItem
import java.util.concurrent.Callable

internal class ItemCallable(
    private val item: SoundItem
) : Callable<SoundItem> {
    override fun call() = item
}
