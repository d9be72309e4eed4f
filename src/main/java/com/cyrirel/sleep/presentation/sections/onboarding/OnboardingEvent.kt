/*
 * Defines the closed set of events the onboarding presenter dispatches: screen-shown and
 * subscription-loaded notices, plus ClickEvent subtypes for user decisions. Both levels are
 * sealed, so a when over them can be exhaustive without else.
 */
package com.cyrirel.sleep.presentation.sections.onboarding

import com.cyrirel.sleep.api.Problem
import com.cyrirel.sleep.api.SignInResult
import com.cyrirel.sleep.billing.SubscriptionState
import org.threeten.bp.LocalTime

sealed class OnboardingEvent {

    data class ScreenShown(val screen: OnboardingScreen) : OnboardingEvent()

    data class SubscriptionStateLoaded(val subscriptionState: SubscriptionState) : OnboardingEvent()

    sealed class ClickEvent : OnboardingEvent() {
        /**
         * Accepts any SignInResult, although the activity only passes SignedIn.
         */
        data class AuthSuccess(val loginState: SignInResult) : ClickEvent()

        object SkipClick : ClickEvent()

        object SubscriptionContinueClick : ClickEvent()

        data class ProblemsNextClick(val problems: List<Problem>) : ClickEvent()

        data class SleepSchedulerNextClick(val bedTime: LocalTime, val wakeTime: LocalTime) : ClickEvent()

        object WaitingDone : ClickEvent()

        object WelcomeNextClick : ClickEvent()

    }

}
