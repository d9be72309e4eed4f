/*
 * Contract that WelcomePresenter drives: pager setup and paging, opening policy pages, reporting
 * completion, and the click streams the presenter subscribes to in bindView.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.welcome

import com.cyrirel.sleep.ui.base.MvpView
import io.reactivex.Observable

interface WelcomeView : MvpView {

    fun setupPager()
    fun openTerms()
    fun openPrivacyPolicy()
    fun openUserAgreement()

    fun setCurrentPage(page: Int)
    fun getCurrentPage(): Int

    fun finishWelcome()

    fun observeSkipClicks(): Observable<Unit>
    fun observeNextClicks(): Observable<Unit>
    fun observeTermsClicks(): Observable<Unit>
    fun observePrivacyClicks(): Observable<Unit>

}
