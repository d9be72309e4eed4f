/*
 * Builds the save-user request from the onboarding state and always marks onboarding as passed.
 */
package com.cyrirel.sleep.presentation.sections.onboarding

import com.cyrirel.sleep.api.SaveUserRequest
import org.threeten.bp.Clock
import org.threeten.bp.OffsetDateTime

class OnboardingDataMapperImpl : OnboardingDataMapper {
    override fun map(onboardingState: OnboardingState, clock: Clock): SaveUserRequest {
        val problems = onboardingState.selectedProblems
        val bedTime = onboardingState.bedTime
        val wakeTime = onboardingState.wakeTime
        // The time comes from the passed Clock, so the caller controls it; the presenter passes
        // its time provider's clock.
        val time = OffsetDateTime.now(clock)
        return SaveUserRequest(
             onboardingPassed = true,
                selectedProblems = problems,
                bedTime = bedTime,
                wakeTime = wakeTime,
                time = time
        )
    }
}
