/*
 * Flattens a list of Items into an Observable that emits each item in list order and then
 * completes. An empty list completes at once without emitting anything.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.CalmingSoundVM.Item
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object ListToObservableMapper : Function<List<Item>, ObservableSource<out Item>> {
    override fun apply(it: List<Item>): ObservableSource<out Item> = Observable.fromIterable(it)
}
