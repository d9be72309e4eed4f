package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.auth.LoginSource

class AuthHolder(val source: LoginSource)
