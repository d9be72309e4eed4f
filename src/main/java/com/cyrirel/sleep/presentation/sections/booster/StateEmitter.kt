/*
 * Pushes each Active state it receives into a BehaviorSubject, which holds the latest state and
 * replays it to new subscribers.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState

class StateEmitter(private val subject: io.reactivex.subjects.BehaviorSubject<BoosterServiceState.Active>) :
    (BoosterServiceState.Active) -> Unit {
    override fun invoke(value: BoosterServiceState.Active) {
        subject.onNext(value)
    }
}
