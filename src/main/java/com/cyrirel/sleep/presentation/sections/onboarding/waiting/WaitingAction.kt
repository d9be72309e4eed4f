package com.cyrirel.sleep.presentation.sections.onboarding.waiting

sealed class WaitingAction {
    object Start : WaitingAction()
    object Done : WaitingAction()
}
