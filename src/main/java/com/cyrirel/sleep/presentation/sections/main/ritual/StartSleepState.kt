/*
 * Combines the ritual step toggles with the subscription state, a special offer and the start
 * button's remote configuration into the single value that RitualView.render takes. Every
 * with...Enabled method forwards to the same-named method on RitualStepsState and wraps the result
 * in a copy. The other three fields are carried over unchanged.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.cache.CacheDuration
import com.cyrirel.sleep.remoteconfig.RitualBtnConfig
import com.cyrirel.sleep.ritual.BoosterData

data class StartSleepState(
    val ritualStepsState: RitualStepsState,
    val subscriptionState: SubscriptionState,
    val specialOffer: CacheDuration,
    val ritualBtnConfig: RitualBtnConfig
) {

    /**
     * Changes only the nested ritual alarm; the subscription, offer and button config are the same
     * objects in the returned copy.
     */
    fun withAlarmEnabled(enabled: Boolean): StartSleepState {
        return copy(
            ritualStepsState = ritualStepsState.withAlarmEnabled(enabled)
        )
    }

    fun withBreathingEnabled(enabled: Boolean): StartSleepState {
        return copy(
            ritualStepsState = ritualStepsState.withBreathingEnabled(enabled)
        )
    }

    fun withCalmingEnabled(enabled: Boolean): StartSleepState {
        return copy(
            ritualStepsState = ritualStepsState.withCalmingEnabled(enabled)
        )
    }

    fun withMeditationEnabled(enabled: Boolean): StartSleepState {
        return copy(
            ritualStepsState = ritualStepsState.withMeditationEnabled(enabled)
        )
    }

    fun withVoiceEnabled(enabled: Boolean): StartSleepState {
        return copy(
            ritualStepsState = ritualStepsState.withVoiceEnabled(enabled)
        )
    }


    companion object {
        /**
         * Builds the step state from BoosterData through RitualStepsState.from; the other three
         * values are stored as passed in.
         */
        fun from(boosterData: BoosterData,
                 subscriptionState: SubscriptionState,
                 offer: CacheDuration,
                 ritualBtnConfig: RitualBtnConfig
        ) : StartSleepState {
            val ritualStepsState = RitualStepsState.from(boosterData)
            return StartSleepState(
                ritualStepsState = ritualStepsState,
                subscriptionState = subscriptionState,
                specialOffer = offer,
                ritualBtnConfig = ritualBtnConfig
            )
        }
    }
}
