/*
 * Takes the id of each CalmingSoundVM.Item, turning a stream of items into a stream of Long ids.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.CalmingSoundVM
import io.reactivex.functions.Function

internal object ItemIdMapper : Function<CalmingSoundVM.Item, Long> {
    override fun apply(it: CalmingSoundVM.Item): Long = it.id

}
