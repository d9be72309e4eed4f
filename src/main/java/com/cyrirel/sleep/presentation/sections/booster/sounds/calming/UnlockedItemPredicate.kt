/*
 * Lets through only items whose isLocked flag is false and drops locked ones, the complement of
 * LockedItemFilter.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.CalmingSoundVM.Item
import io.reactivex.functions.Predicate

internal object UnlockedItemPredicate : Predicate<Item> {
    override fun test(it: Item): Boolean = !it.isLocked

}
