package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.auth.AuthActivity

interface AuthComponent {

    fun getAuthViewComponent(module: WelcomeModule): WelcomeSubcomponent

    fun inject(activity: AuthActivity)

}
