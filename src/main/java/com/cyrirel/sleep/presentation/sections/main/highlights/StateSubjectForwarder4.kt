/*
 * Pushes each highlights state into a BehaviorSubject, which keeps it as the latest value and
 * replays it to new subscribers.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

class StateSubjectForwarder4(private val subject: io.reactivex.subjects.BehaviorSubject<HighlightsState>): (HighlightsState) -> Unit {
    override fun invoke(p1: HighlightsState) {
        subject.onNext(p1)
    }
}
