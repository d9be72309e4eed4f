/*
 * Passes a tab only when it equals HIGHLIGHTS; all others are dropped.
 */
package com.cyrirel.sleep.presentation.sections.main

import io.reactivex.functions.Predicate

internal object IsHighlightsPageFilter : Predicate<MainView.Tab> {
    override fun test(it: MainView.Tab) =
        it == MainView.Tab.HIGHLIGHTS
}
