/*
 * Immutable snapshot of the onboarding flow: current screen, chosen problems, wake and bed times,
 * subscription and sign-in result. Only heartRateSupported and loginState lack defaults, so every
 * construction must supply them.
 */
package com.cyrirel.sleep.presentation.sections.onboarding

import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.api.Problem
import com.cyrirel.sleep.api.SignInResult
import com.cyrirel.sleep.di.setup.ScheduleState
import org.threeten.bp.LocalTime

data class OnboardingState(val currentScreen: OnboardingScreen = OnboardingScreen.WELCOME,
                           val selectedProblems: List<Problem> = emptyList(),
                           val wakeTime: LocalTime = ScheduleState.defaultWakeTime,
                           val bedTime: LocalTime = ScheduleState.defaultBedTime,
                           val subscriptionState: SubscriptionState? = null,
                           val heartRateSupported: Boolean,
                           val loginState: SignInResult
) {

    /**
     * Computed in the constructor from heartRateSupported; copy calls the constructor again, so it
     * follows any copied value.
     */
    val heartScreenAvailable: Boolean = heartRateSupported

    fun withLoginState(loginState: SignInResult): OnboardingState {
        return copy(loginState = loginState)
    }
}
