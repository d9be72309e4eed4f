/*
 * Maps each StartSleepState to its specialOffer CacheDuration, so downstream operators see only
 * that field.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import com.cyrirel.sleep.cache.CacheDuration
import io.reactivex.functions.Function

internal object ProgressSelector : Function<StartSleepState, CacheDuration> {

    override fun apply(it: StartSleepState): CacheDuration = it.specialOffer

}
