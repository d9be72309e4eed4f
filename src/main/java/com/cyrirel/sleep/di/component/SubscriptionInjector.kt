package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.subscription.simple.SubscriptionActivity

interface SubscriptionInjector {
    fun injectSubscription(target: SubscriptionActivity)
}
