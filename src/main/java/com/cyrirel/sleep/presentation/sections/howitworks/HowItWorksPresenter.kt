/*
 * Handles How It Works clicks: both clicks log analytics, but only the primary click closes the
 * screen.
 */
package com.cyrirel.sleep.presentation.sections.howitworks

import com.cyrirel.sleep.ui.base.BasePresenter

class HowItWorksPresenter(private val analytics: HowItWorksAnalytics) :
    BasePresenter<HowItWorksView>() {

    fun onPrimaryClicked() {
        analytics.trackPrimaryAction()
        view?.close()
    }

    fun onSecondaryClicked() {
        analytics.trackSecondaryAction()
    }

}
