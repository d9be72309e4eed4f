/*
 * Passes only a MorningState whose morningSource is an AlarmSource; the is-check smart-casts the
 * state so its source can be read.
 */
package com.cyrirel.sleep.presentation.sections.main

import com.cyrirel.sleep.presentation.sections.morning.quality.QualitySource
import io.reactivex.functions.Predicate

object MorningQualityFilter: Predicate<MainState> {
    override fun test(it: MainState): Boolean =
        it is MainState.MorningState && it.morningSource is QualitySource.AlarmSource
}
