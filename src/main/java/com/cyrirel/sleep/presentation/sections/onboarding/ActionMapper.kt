/*
 * Declares the translation from each onboarding screen's own action type into one shared
 * OnboardingEvent, so every screen callback can reach the presenter through a single event type.
 */
package com.cyrirel.sleep.presentation.sections.onboarding

import com.cyrirel.sleep.presentation.sections.onboarding.heartcheck.HeartCheckAction
import com.cyrirel.sleep.presentation.sections.onboarding.waiting.WaitingAction
import com.cyrirel.sleep.presentation.sections.onboarding.welcome.WelcomeState
import com.cyrirel.sleep.di.flow.ProblemsAction
import com.cyrirel.sleep.di.setup.ScheduleEvent

interface ActionMapper {
    fun mapProblemsAction(action: ProblemsAction): OnboardingEvent
    fun mapSleepSchedulerAction(action: ScheduleEvent): OnboardingEvent
    fun mapWaitingAction(action: WaitingAction): OnboardingEvent
    fun mapGreetingsAction(action: HeartCheckAction): OnboardingEvent
    fun mapWelcomeAction(action: WelcomeState): OnboardingEvent
}
