/*
 * Maps the state's soundTabs to their titles in tab order, so no tabs give an empty list.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import io.reactivex.functions.Function

internal object StateNamesMapper : Function<CalmingSoundsState, List<String>> {
    override fun apply(state: CalmingSoundsState): List<String> =
        state.soundTabs.map { it.title }
}
