/*
 * Works as a plain function that forwards every highlights state to the BehaviorSubject through
 * onNext, updating its latest value.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.subjects.BehaviorSubject

internal class StateSubjectForwarder3 (
    private val subject: BehaviorSubject<HighlightsState>
) : (HighlightsState) -> Unit {
    override fun invoke(o1: HighlightsState) {
        pushState(o1)
    }

    fun pushState(p1: HighlightsState) {
        subject.onNext(p1)
    }
}
