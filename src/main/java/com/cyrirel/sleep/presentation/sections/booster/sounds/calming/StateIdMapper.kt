/*
 * Takes the state's sleepTimer value as a Long for downstream consumers.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import io.reactivex.functions.Function

internal object StateIdMapper : Function<CalmingSoundsState, Long> {

    override fun apply(it: CalmingSoundsState): Long = it.sleepTimer

}
