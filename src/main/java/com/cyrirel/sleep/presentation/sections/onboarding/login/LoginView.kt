/*
 * Contract the login screen implements: it exposes the click, token, input and error streams that
 * AuthPresenter subscribes to in attachView, and it receives showNext, showLoginSuccess and
 * showError calls in return.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.login

import com.cyrirel.sleep.api.SignInResult
import com.cyrirel.sleep.ui.base.MvpView
import io.reactivex.Observable

interface LoginView : MvpView {

    fun showNext()

    fun showLoginSuccess(result: SignInResult)

    fun showError(throwable: Throwable)

    val skipClicks: Observable<Unit>

    val emailInput: Observable<String>

    val googleClicks: Observable<Unit>

    val facebookClicks: Observable<Unit>

    val facebookTokens: Observable<String>

    val errors: Observable<Throwable>

}
