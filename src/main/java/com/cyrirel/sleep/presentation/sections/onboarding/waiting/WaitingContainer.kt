package com.cyrirel.sleep.presentation.sections.onboarding.waiting

interface WaitingContainer {

    fun onWaitingAction(action: WaitingAction)

}
