/*
 * Resolves a view-model Item to the SleepSound with the same id in the current CalmingSoundData.
 * The data is read from the subject on each call.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import com.cyrirel.sleep.meditation.models.SleepSound
import com.cyrirel.sleep.ritual.CalmingSoundData
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.CalmingSoundVM.Item
import com.cyrirel.sleep.rx.requireValue
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject

internal class MatchingSoundFinder(private val subject: BehaviorSubject<CalmingSoundData>) : Function<Item, SleepSound> {
    override fun apply(vm: Item): SleepSound {
        val data = subject.requireValue()
        // first throws NoSuchElementException when no sound in the data has that id.
        return data.sounds.first { sound -> sound.id == vm.id }
    }

}
