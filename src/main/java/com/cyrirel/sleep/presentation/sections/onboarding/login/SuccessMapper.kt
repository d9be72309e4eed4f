/*
 * Narrows a LoginResult to LoginResult.Success. The cast holds only because SuccessFilter runs
 * first; an Error would throw ClassCastException.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.login

import com.cyrirel.sleep.presentation.sections.onboarding.login.AuthPresenter.LoginResult
import io.reactivex.functions.Function

internal object SuccessMapper : Function<LoginResult, LoginResult.Success> {
    override fun apply(it: LoginResult): LoginResult.Success {
        return (it as LoginResult.Success)
    }
}
