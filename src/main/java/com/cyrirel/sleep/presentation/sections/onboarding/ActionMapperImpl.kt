/*
 * Maps each screen's action to an OnboardingEvent with exhaustive when expressions. Entry actions
 * such as Shown, Idle, Start and Loaded become ScreenShown for that screen, and finishing actions
 * become ClickEvent subtypes that carry the user's choices.
 */
package com.cyrirel.sleep.presentation.sections.onboarding

import com.cyrirel.sleep.presentation.sections.onboarding.heartcheck.HeartCheckAction
import com.cyrirel.sleep.presentation.sections.onboarding.waiting.WaitingAction
import com.cyrirel.sleep.presentation.sections.onboarding.welcome.WelcomeState
import com.cyrirel.sleep.di.flow.ProblemsAction
import com.cyrirel.sleep.di.setup.ScheduleEvent

class ActionMapperImpl : ActionMapper {

    override fun mapProblemsAction(action: ProblemsAction): OnboardingEvent {
        // The when is used as a value, so the compiler requires it to cover every ProblemsAction
        // subtype. Adding one stops compilation here until it is mapped.
        return when (action) {
            ProblemsAction.Shown -> {
                OnboardingEvent.ScreenShown(OnboardingScreen.PROBLEMS)
            }
            is ProblemsAction.NextClick -> {
                // The selected problems pass through unchanged and become
                // ProblemsNextClick.problems.
                OnboardingEvent.ClickEvent.ProblemsNextClick(action.selected)
            }
        }
    }

    override fun mapSleepSchedulerAction(action: ScheduleEvent): OnboardingEvent {
        return when (action) {
            ScheduleEvent.Idle -> {
                OnboardingEvent.ScreenShown(OnboardingScreen.SLEEP_SCHEDULER)
            }
            is ScheduleEvent.NextClick -> {
                // Bed time and wake time are forwarded in that order, matching the
                // SleepSchedulerNextClick parameters.
                OnboardingEvent.ClickEvent.SleepSchedulerNextClick(action.bedTime, action.wakeTime)
            }
        }
    }

    override fun mapWaitingAction(action: WaitingAction): OnboardingEvent {
        return when (action) {
            WaitingAction.Start -> OnboardingEvent.ScreenShown(OnboardingScreen.WAITING)
            WaitingAction.Done -> OnboardingEvent.ClickEvent.WaitingDone
        }
    }

    override fun mapGreetingsAction(action: HeartCheckAction): OnboardingEvent {
        return when (action) {
            // With one branch and no else, Done is the only HeartCheckAction. It maps to
            // SubscriptionContinueClick, and this screen never produces a ScreenShown event.
            HeartCheckAction.Done -> OnboardingEvent.ClickEvent.SubscriptionContinueClick
        }
    }

    override fun mapWelcomeAction(action: WelcomeState): OnboardingEvent {
        return when (action) {
            WelcomeState.Loaded -> OnboardingEvent.ScreenShown(OnboardingScreen.WELCOME)
            WelcomeState.Completed -> OnboardingEvent.ClickEvent.WelcomeNextClick
        }
    }

}
