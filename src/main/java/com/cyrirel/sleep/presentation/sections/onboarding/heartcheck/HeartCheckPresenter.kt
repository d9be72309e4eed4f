/*
 * Links the view's two click streams to analytics and keeps both subscriptions in the base
 * presenter's disposables.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.heartcheck

import com.cyrirel.sleep.ui.base.BasePresenter
import javax.inject.Inject

class HeartCheckPresenter @Inject constructor(private val analytics: HeartCheckAnalytics) : BasePresenter<HeartCheckView>() {

    override fun attachView(view: HeartCheckView) {
        super.attachView(view)

        disposables.addAll(
            view.nextClicks().subscribe {
                analytics.logMeasureStarted()
            },
            view.laterClicks().subscribe {
                analytics.logHeartRateScreen()
            }
        )

    }
}
