/*
 * Maps the login and agreement results, and then each click event, to navigator calls, which sets
 * the order of the onboarding screens. Initial routing uses showScreen without a back stack; later
 * steps push with showNextScreen.
 */
package com.cyrirel.sleep.presentation.sections.onboarding

import com.cyrirel.sleep.api.AgreementResult
import com.cyrirel.sleep.api.SignInResult

class OnboardingRouter2(private val navigator: OnboardingNavigator) : OnboardingRouter {


    /**
     * Accepted and signed in leads to problems; accepted but signed out leads to auth. Any other
     * agreement result calls closeOnboarding and then shows welcome.
     */
    override fun routeAfterLogin(agreementState: AgreementResult, state: OnboardingState) {
        if (agreementState is AgreementResult.Accepted) {
            if (state.loginState is SignInResult.SignedIn) {
                navigator.showScreen(OnboardingScreen.PROBLEMS, state)
            } else {
                navigator.showScreen(OnboardingScreen.AUTH, state)
            }
        } else {
            navigator.closeOnboarding()
            navigator.showScreen(OnboardingScreen.WELCOME, state)
        }
    }

    override fun routeAfterEvent(action: OnboardingEvent.ClickEvent, state: OnboardingState) {
        // A click event without a branch here causes no navigation.
        when (action) {
            is OnboardingEvent.ClickEvent.WelcomeNextClick -> {
                if (state.loginState is SignInResult.SignedIn) {
                    navigator.showNextScreen(OnboardingScreen.PROBLEMS, state)
                } else {
                    navigator.showNextScreen(OnboardingScreen.AUTH, state)
                }
            }
            is OnboardingEvent.ClickEvent.AuthSuccess, OnboardingEvent.ClickEvent.SkipClick -> {
                // When signed in, the auth screen is popped so that back from problems skips it;
                // otherwise it stays on the back stack.
                navigator.showNextScreen(OnboardingScreen.PROBLEMS, state, state.loginState is SignInResult.SignedIn)
            }
            is OnboardingEvent.ClickEvent.ProblemsNextClick -> {
                navigator.showNextScreen(OnboardingScreen.SLEEP_SCHEDULER, state)
            }
            is OnboardingEvent.ClickEvent.SleepSchedulerNextClick -> {
                // With heart rate support the heart check comes next; otherwise the flow goes
                // straight to waiting.
                val nextScreen = if (state.heartRateSupported) {
                    OnboardingScreen.HEART
                } else {
                    OnboardingScreen.WAITING
                }
                navigator.showNextScreen(nextScreen, state)
            }
            is OnboardingEvent.ClickEvent.SubscriptionContinueClick -> {
                navigator.showNextScreen(OnboardingScreen.WAITING, state)
            }
            is OnboardingEvent.ClickEvent.WaitingDone -> {
                val subState = state.subscriptionState
                // Only a non-null subscription state with a purchasable purchase opens main. A
                // null state, or one without such a purchase, opens the subscription screen.
                if (subState != null && subState.hasPurchasablePurchase()) {
                    navigator.openMain()
                } else {
                    navigator.openSubscription()
                }
            }
        }
    }
}
