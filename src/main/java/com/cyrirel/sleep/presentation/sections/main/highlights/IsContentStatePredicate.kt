package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Predicate

object IsContentStatePredicate : Predicate<HighlightsState2> {
    override fun test(it: HighlightsState2): Boolean {
        return it is HighlightsState2.ContentState
    }
}
