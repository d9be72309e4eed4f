package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.onboarding.login.AuthFragment

interface WelcomeSubcomponent {

    fun inject(fragment: AuthFragment)

}
