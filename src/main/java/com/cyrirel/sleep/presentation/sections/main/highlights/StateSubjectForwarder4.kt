package com.cyrirel.sleep.presentation.sections.main.highlights

class StateSubjectForwarder4(private val subject: e.c.u0.a<HighlightsState>): (HighlightsState) -> Unit {
    override fun invoke(p1: HighlightsState) {
        subject.onNext(p1)
    }
}
