/*
 * Picks the next onboarding step after login or after a click event, given the current
 * OnboardingState.
 */
package com.cyrirel.sleep.presentation.sections.onboarding

import com.cyrirel.sleep.api.AgreementResult

interface OnboardingRouter {

    fun routeAfterLogin(agreementResult: AgreementResult, state: OnboardingState)

    fun routeAfterEvent(event: OnboardingEvent.ClickEvent, state: OnboardingState)

}
