/*
 * Callback that pushes each received subscription state into a BehaviorSubject, so current
 * subscribers see it and later subscribers receive the latest value.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.billing.SubscriptionState

internal class SubjectForwarder(private val subject: io.reactivex.subjects.BehaviorSubject<SubscriptionState>) :
    (SubscriptionState) -> Unit {
    override fun invoke(state: SubscriptionState) {
        subject.onNext(state)
    }
}
