/*
 * Drives the welcome screen through the WelcomeView contract. bindView attaches the view, has it
 * build the pager, and then subscribes to its four click streams. Next either advances the page or
 * finishes the flow, and each link stream opens a policy page. The subscriptions are collected in
 * the base class's disposables.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.welcome

import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.ui.base.BasePresenter
import java.util.concurrent.TimeUnit

class WelcomePresenter : BasePresenter<WelcomeView>() {

    fun bindView(view: WelcomeView) {
        super.attachView(view)
        // setupPager runs before the subscriptions, so the pager and Next button exist when the
        // streams are requested.
        view.setupPager()

        disposables.addAll(
                view.observeNextClicks().subscribe {
                    // Pages are indexed 0 to 2: on page 1 Next moves to page 2, and on page 2 it
                    // finishes the welcome flow instead of advancing.
                    if (view.getCurrentPage() < 2) {
                        view.setCurrentPage(view.getCurrentPage() + 1)
                    } else {
                        view.finishWelcome()
                    }
                },

                view.observeTermsClicks()
                        .throttleFirst(500, TimeUnit.MILLISECONDS, Schedulers.ui())
                        .observeOn(Schedulers.computation())
                        .subscribe {
                            // A 500 ms throttleFirst lets the first tap through and drops the
                            // others in that window; terms taps then call openUserAgreement.
                            view.openUserAgreement()
                        },

                view.observePrivacyClicks()
                        .throttleFirst(500, TimeUnit.MILLISECONDS, Schedulers.ui())
                        .observeOn(Schedulers.computation())
                        .subscribe {
                            // Privacy taps are throttled the same way and open the privacy policy.
                            view.openPrivacyPolicy()
                        },

                view.observeSkipClicks()
                        .throttleFirst(500, TimeUnit.MILLISECONDS, Schedulers.ui())
                        .observeOn(Schedulers.computation())
                        .subscribe {
                            // Taps from the subscription-terms link arrive here and open the
                            // general terms page.
                            view.openTerms()
                        }
        )
    }

}
