/*
 * Subcomponent that injects AuthActivity with the LoginSource bound by AuthHolder, and creates
 * WelcomeSubcomponent children for AuthFragment.
 */
package com.cyrirel.sleep.di.component

import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.auth.AuthActivity

@Subcomponent(modules = [AuthHolder::class])
interface AuthComponent {

    fun getAuthViewComponent(module: WelcomeModule): WelcomeSubcomponent

    fun inject(activity: AuthActivity)

}
