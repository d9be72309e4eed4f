/*
 * Predicate that lets a sound item through only when it is not locked.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation

import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.MeditationListItem.SoundItem
import io.reactivex.functions.Predicate

internal object NotLockedPredicate : Predicate<SoundItem> {
    override fun test(item: SoundItem) = !item.isLocked
}
