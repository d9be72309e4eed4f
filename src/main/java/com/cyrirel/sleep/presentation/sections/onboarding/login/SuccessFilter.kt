/*
 * Predicate that passes only LoginResult.Success values, the counterpart of ErrorFilter on the
 * shared result stream.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.login

import com.cyrirel.sleep.presentation.sections.onboarding.login.AuthPresenter.LoginResult
import io.reactivex.functions.Predicate

internal object SuccessFilter : Predicate<LoginResult> {
    override fun test(it: LoginResult): Boolean = it is LoginResult.Success
}
