/*
 * Predicate that passes only LoginResult.Error values, splitting failed attempts off the shared
 * result stream.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.login

import com.cyrirel.sleep.presentation.sections.onboarding.login.AuthPresenter.LoginResult
import io.reactivex.functions.Predicate

internal object ErrorFilter : Predicate<LoginResult> {
    override fun test(it: LoginResult) =
        it is LoginResult.Error
}
