/*
 * Picks the tab at index 1 of the state's soundTabs. With fewer than two tabs, the indexing throws
 * IndexOutOfBoundsException.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.CalmingSoundOption
import io.reactivex.functions.Function

internal object SecondElementMapper : Function<CalmingSoundsState, CalmingSoundOption> {
    override fun apply(it: CalmingSoundsState): CalmingSoundOption =
        it.soundTabs[1]

}
