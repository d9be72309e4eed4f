/*
 * Lets code that expects a plain Kotlin callback push states into a BehaviorSubject.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

// Forwards each state to the subject's onNext.
class HighlightSubjectForwarder(private val subject: io.reactivex.subjects.BehaviorSubject<HighlightsState>) : (HighlightsState) -> Unit {

    /**
     * Delegates to emit, so calling the object as a function acts the same as calling emit.
     */
    override fun invoke(p1: HighlightsState) {
        emit(p1)
    }

    fun emit(toEmit: HighlightsState) {
        subject.onNext(toEmit)
    }
}
