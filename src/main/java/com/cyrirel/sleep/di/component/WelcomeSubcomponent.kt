/*
 * Child of AuthComponent that injects AuthFragment, adding the onboarding LoginSource from
 * WelcomeModule.
 */
package com.cyrirel.sleep.di.component

import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.onboarding.login.AuthFragment

@Subcomponent(modules = [WelcomeModule::class])
interface WelcomeSubcomponent {

    fun inject(fragment: AuthFragment)

}
