/*
 * Flattens a list of sound items into an Observable that emits each item in list order and then
 * completes; an empty list only completes.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation

import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.MeditationListItem.SoundItem
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object ListFlattener : Function<List<SoundItem>, ObservableSource<out SoundItem>> {
    override fun apply(items: List<SoundItem>) = Observable.fromIterable(items)
}
