/*
 * Contract for the activity hosting the auth screen: it provides the injection component, accepts
 * a signed-in result and closes auth.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.login

import com.cyrirel.sleep.di.component.WelcomeSubcomponent
import com.cyrirel.sleep.api.SignInResult

interface AuthContainer {

    val authComponent: WelcomeSubcomponent

    fun showLoginState(loginState: SignInResult.SignedIn)

    fun closeAuth()
}
