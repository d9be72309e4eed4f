/*
 * Pure reducer that folds each onboarding event into a new immutable state through copy. An event
 * carrying data returns a fresh state with those fields replaced, and an event without data
 * returns the same instance.
 */
package com.cyrirel.sleep.presentation.sections.onboarding

class OnboardingReducer : (OnboardingEvent, OnboardingState) -> OnboardingState {

    override fun invoke(action: OnboardingEvent, state: OnboardingState): OnboardingState {
        // The when is used as an expression, so it must cover every event type; adding an event
        // subtype requires a new branch here.
        return when (action) {
            is OnboardingEvent.ClickEvent.ProblemsNextClick -> {
                state.copy(
                        selectedProblems = action.problems
                )
            }
            is OnboardingEvent.ClickEvent.SkipClick -> {
                state
            }
            is OnboardingEvent.ClickEvent.SleepSchedulerNextClick -> {
                state.copy(
                        wakeTime = action.wakeTime,
                        bedTime = action.bedTime
                )
            }
            // These events carry no payload, so the state is returned untouched rather than
            // copied.
            OnboardingEvent.ClickEvent.SubscriptionContinueClick, OnboardingEvent.ClickEvent.WaitingDone, OnboardingEvent.ClickEvent.WelcomeNextClick -> {
                state
            }
            is OnboardingEvent.ScreenShown -> {
                state.copy(currentScreen = action.screen)
            }
            is OnboardingEvent.ClickEvent.AuthSuccess -> {
                state.copy(
                        loginState = action.loginState
                )
            }
            is OnboardingEvent.SubscriptionStateLoaded -> {
                state.copy(
                        subscriptionState = action.subscriptionState
                )
            }
        }
    }
}
