package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.onboarding.login.LoginSource as LoginScreenSource

class WelcomeModule(val source: LoginScreenSource)
