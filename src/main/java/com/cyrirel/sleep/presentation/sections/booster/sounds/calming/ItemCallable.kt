/*
 * Returns the Item given at construction every time call is invoked, which makes it a deferred
 * source of a fixed value.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.CalmingSoundVM.Item
import java.util.concurrent.Callable

internal class ItemCallable(private val item: Item) : Callable<Item> {
    override fun call(): Item = item
}
