/*
 * Pushes each AlarmState it is invoked with into the given BehaviorSubject, with the same body as
 * ModelEmitter.
 */
package com.cyrirel.sleep.presentation.sections.main.setalarm

import io.reactivex.subjects.BehaviorSubject

internal class ModelForwarder(private val subject: BehaviorSubject<AlarmState>) : (AlarmState) -> Unit {

    override fun invoke(model: AlarmState) {
        subject.onNext(model)
    }
}
