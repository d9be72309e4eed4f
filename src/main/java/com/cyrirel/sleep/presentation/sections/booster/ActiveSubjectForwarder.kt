/*
 * Pushes each Boolean it receives into a BehaviorSubject, which keeps the latest value for new
 * subscribers.
 */
package com.cyrirel.sleep.presentation.sections.booster

class ActiveSubjectForwarder(private val subject: io.reactivex.subjects.BehaviorSubject<Boolean>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        subject.onNext(value)
    }
}
