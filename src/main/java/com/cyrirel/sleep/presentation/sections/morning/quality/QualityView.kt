/*
 * Operations the quality presenter calls on its screen to close it, switch content or show the
 * subscription state.
 */
package com.cyrirel.sleep.presentation.sections.morning.quality

import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.ui.base.MvpView

interface QualityView : MvpView {
    fun closeScreen()

    fun showAlarmFeedback()

    fun showDefaultContent()

    fun showQualityChanged(subscriptionState: SubscriptionState)

    fun showSoundsRated()
}
