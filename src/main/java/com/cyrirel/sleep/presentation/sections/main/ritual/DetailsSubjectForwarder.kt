/*
 * Pushes each StartSleepState it is invoked with into its BehaviorSubject, replacing the subject's
 * current value.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import io.reactivex.subjects.BehaviorSubject

internal class DetailsSubjectForwarder(private val subject: BehaviorSubject<StartSleepState>) : (StartSleepState) -> Unit {

    override fun invoke(state: StartSleepState) {
        subject.onNext(state)
    }

}
