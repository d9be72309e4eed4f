package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.settings.subscriptionsfaq.SubscriptionsFaqActivity

interface SubscriptionsFaqInjector {
    fun injectSubscriptionsFaq(target: SubscriptionsFaqActivity)
}
