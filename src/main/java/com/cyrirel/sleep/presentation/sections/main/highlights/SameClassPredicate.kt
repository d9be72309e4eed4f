/*
 * Compares only runtime classes, so two instances of one heart-rate state subtype match even when
 * their fields differ.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.BiPredicate

object SameClassPredicate: BiPredicate<HrHighlightsState, HrHighlightsState> {
    override fun test(t1: HrHighlightsState, t2: HrHighlightsState): Boolean {
        return t1.javaClass == t2.javaClass
    }
}
