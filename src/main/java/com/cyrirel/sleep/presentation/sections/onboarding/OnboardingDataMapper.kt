/*
 * Turns the onboarding state into the request that saves the user, with a time taken from the
 * given clock.
 */
package com.cyrirel.sleep.presentation.sections.onboarding

import com.cyrirel.sleep.api.SaveUserRequest
import org.threeten.bp.Clock

interface OnboardingDataMapper {
    fun map(onboardingState: OnboardingState, clock: Clock): SaveUserRequest
}
