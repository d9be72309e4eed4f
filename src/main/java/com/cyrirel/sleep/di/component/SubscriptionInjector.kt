/*
 * Dagger subcomponent that injects SubscriptionActivity, taking the subscription bindings from
 * SubscriptionSimpleModule and everything else from its parent graph.
 */
package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.di.module.SubscriptionSimpleModule
import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.subscription.simple.SubscriptionActivity

@Subcomponent(modules = [SubscriptionSimpleModule::class])
interface SubscriptionInjector {
    fun injectSubscription(target: SubscriptionActivity)
}
