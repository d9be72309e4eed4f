/*
 * Kotlin function that pushes each state-and-flag pair into the BehaviorSubject, which replays the
 * latest pair to new subscribers.
 */
package com.cyrirel.sleep.presentation.sections.main

internal class SubjectNextForwarder(private val subject: io.reactivex.subjects.BehaviorSubject<Pair<MainState, Boolean>>) : (Pair<MainState, Boolean>) -> Unit {
    override fun invoke(pair: Pair<MainState, Boolean>) {
        subject.onNext(pair)
    }
}
