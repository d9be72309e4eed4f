/*
 * Pushes the CalmingSoundsState passed to invoke into the given BehaviorSubject, replacing the
 * state it replays.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import io.reactivex.subjects.BehaviorSubject

internal class StateSubjectPusher(private val subject: BehaviorSubject<CalmingSoundsState>) :
    (CalmingSoundsState) -> Unit {
    override fun invoke(p1: CalmingSoundsState) {
        subject.onNext(p1)
    }

}
