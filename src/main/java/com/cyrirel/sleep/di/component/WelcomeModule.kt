package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.onboarding.login.LoginSource

class WelcomeModule(val source: LoginSource)
