/*
 * Module whose @get:Provides getter binds the LoginSource passed to its constructor.
 */
package com.cyrirel.sleep.di.component

import dagger.Module
import dagger.Provides
import com.cyrirel.sleep.presentation.sections.auth.LoginSource

@Module
class AuthHolder(@get:Provides val source: LoginSource)
