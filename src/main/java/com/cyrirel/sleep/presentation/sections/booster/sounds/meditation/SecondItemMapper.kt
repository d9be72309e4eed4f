/*
 * Picks the tab at index 1, the second one, from each state's tabs.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation

import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.MeditationTabVm
import io.reactivex.functions.Function

internal object SecondItemMapper : Function<MeditationsState, MeditationTabVm> {
    override fun apply(state: MeditationsState) = state.tabs[1]
}
