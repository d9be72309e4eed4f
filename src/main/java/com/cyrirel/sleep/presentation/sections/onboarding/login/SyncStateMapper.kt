/*
 * Wraps the SignInResult read after an emailInput attempt in LoginResult.Success, so that it
 * passes SuccessFilter downstream.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.login

import com.cyrirel.sleep.api.SignInResult
import com.cyrirel.sleep.presentation.sections.onboarding.login.AuthPresenter.LoginResult
import io.reactivex.functions.Function

internal object SyncStateMapper : Function<SignInResult, LoginResult> {
    override fun apply(it: SignInResult): LoginResult {
        return LoginResult.Success(it)
    }
}
