/*
 * Dagger subcomponent with no modules that injects SubscriptionsFaqActivity using only its
 * parent's bindings.
 */
package com.cyrirel.sleep.di.component

import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.settings.subscriptionsfaq.SubscriptionsFaqActivity

@Subcomponent
interface SubscriptionsFaqInjector {
    fun injectSubscriptionsFaq(target: SubscriptionsFaqActivity)
}
