/*
 * Finds an Item by id in the latest CalmingSoundsState. The state is read from the subject through
 * requireValue on each call rather than at construction, so each id is looked up against the
 * newest state.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.CalmingSoundVM.Item
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.findSoundById
import com.cyrirel.sleep.rx.requireValue
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject

internal class ItemByIdMapper(private val subject: BehaviorSubject<CalmingSoundsState>) : Function<Long, Item> {
    override fun apply(id: Long): Item =
        subject.requireValue().findSoundById(id)
}
