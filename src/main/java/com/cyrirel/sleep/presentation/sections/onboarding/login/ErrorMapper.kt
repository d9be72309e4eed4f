/*
 * Wraps a throwable in LoginResult.Error, so a failed repository call becomes a value on the
 * result stream instead of an error.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.login

import com.cyrirel.sleep.presentation.sections.onboarding.login.AuthPresenter.LoginResult
import io.reactivex.functions.Function

internal object ErrorMapper : Function<Throwable, LoginResult> {
    override fun apply(it: Throwable): LoginResult {
        return LoginResult.Error(it)
    }
}
