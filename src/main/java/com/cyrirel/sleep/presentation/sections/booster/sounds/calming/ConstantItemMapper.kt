/*
 * Replaces any Boolean with the fixed Item given at construction, so a flag emission turns into
 * that item.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.CalmingSoundVM.Item
import io.reactivex.functions.Function

internal class ConstantItemMapper(private val item: Item) : Function<Boolean, Item> {
    override fun apply(it: Boolean): Item = item


}
