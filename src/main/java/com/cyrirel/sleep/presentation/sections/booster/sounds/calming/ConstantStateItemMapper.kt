/*
 * Maps any CalmingSoundsState to the fixed Item given at construction, so each state emission
 * turns into that item.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.CalmingSoundVM.Item
import io.reactivex.functions.Function

internal class ConstantStateItemMapper(private val item: Item) : Function<CalmingSoundsState, Item> {
    override fun apply(it: CalmingSoundsState): Item = item
}
