package com.cyrirel.sleep.presentation.sections.booster.service

import com.cyrirel.sleep.ritual.Navigation
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState.Active
import io.reactivex.functions.Function

object RetryNeededMapper :Function<BoosterServiceState, Boolean>{
    override fun apply(it: BoosterServiceState): Boolean {
        // Input must be Active, or this cast throws ClassCastException.
        it as Active
        // True when not loading, or when playing under any action other than Refresh
        return !it.isLoading || it.step.navigation != Navigation.Refresh && it.isPlaying
    }

}
