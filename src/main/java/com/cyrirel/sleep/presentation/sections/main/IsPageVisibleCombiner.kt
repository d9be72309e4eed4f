/*
 * Combines the current tab with subscription state: HIGHLIGHTS and TRENDS always yield true,
 * RITUAL only with a purchasable purchase, any other tab false.
 */
package com.cyrirel.sleep.presentation.sections.main

import com.cyrirel.sleep.billing.SubscriptionState
import io.reactivex.functions.BiFunction

internal object IsPageVisibleCombiner :
    BiFunction<MainView.Tab, SubscriptionState, Boolean> {
    override fun apply(page: MainView.Tab, subscriptionState: SubscriptionState) =
        page == MainView.Tab.HIGHLIGHTS || page == MainView.Tab.TRENDS ||
                (page == MainView.Tab.RITUAL && subscriptionState.hasPurchasablePurchase())
}
