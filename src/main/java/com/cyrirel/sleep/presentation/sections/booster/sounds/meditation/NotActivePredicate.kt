/*
 * Predicate that ignores the state it is given and passes only while the captured category is not
 * expanded.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation

import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.MeditationListItem.SoundCategory
import io.reactivex.functions.Predicate

internal class NotActivePredicate(
    private val category: SoundCategory
) : Predicate<MeditationsState> {
    override fun test(state: MeditationsState) = !category.expanded
}
