/*
 * Screen that the FAQ presenter pushes each loaded subscription state to.
 */
package com.cyrirel.sleep.presentation.sections.settings.subscriptionsfaq

import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.ui.base.MvpView

interface FaqView : MvpView {
    fun showSubscriptionState(state: SubscriptionState)
}
