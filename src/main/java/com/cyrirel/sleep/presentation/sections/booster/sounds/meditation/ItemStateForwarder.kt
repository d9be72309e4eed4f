/*
 * Pushes each state into the shared BehaviorSubject, which keeps it as the latest value; invoke
 * and forwardToSubject do the same thing.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation

import io.reactivex.subjects.BehaviorSubject

internal class ItemStateForwarder(
    private val subject: BehaviorSubject<MeditationsState>
) : (MeditationsState) -> Unit {
    override fun invoke(state: MeditationsState) = forwardToSubject(state)

    fun forwardToSubject(state: MeditationsState) {
        subject.onNext(state)
    }
}
