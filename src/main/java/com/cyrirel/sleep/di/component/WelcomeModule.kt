/*
 * Binds the onboarding LoginSource, imported under an alias to keep it apart from the auth
 * LoginSource bound by AuthHolder.
 */
package com.cyrirel.sleep.di.component

import dagger.Module
import dagger.Provides
import com.cyrirel.sleep.presentation.sections.onboarding.login.LoginSource as LoginScreenSource

@Module
class WelcomeModule(@get:Provides val source: LoginScreenSource)
