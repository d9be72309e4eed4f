/*
 * Pairs each Active state with the Navigation at a fixed position in its stepConfigList; position
 * must be a valid index for every state, so 1 picks the second entry.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.ritual.Navigation
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState

class PositionItemMapper(private val position: Int) :
    io.reactivex.functions.Function<BoosterServiceState.Active, Pair<Navigation, BoosterServiceState.Active>> {
    override fun apply(it: BoosterServiceState.Active): Pair<Navigation, BoosterServiceState.Active> {
        return Pair(it.stepConfigList[position], it)
    }
}
