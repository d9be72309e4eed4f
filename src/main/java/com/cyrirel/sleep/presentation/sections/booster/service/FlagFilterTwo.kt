/*
 * Keeps an active booster state only while isPlaying is true; paused states are dropped.
 */
package com.cyrirel.sleep.presentation.sections.booster.service

import io.reactivex.functions.Predicate

object FlagFilterTwo :Predicate<BoosterServiceState.Active>{
    override fun test(it: BoosterServiceState.Active): Boolean {
       return it.isPlaying
    }

}
