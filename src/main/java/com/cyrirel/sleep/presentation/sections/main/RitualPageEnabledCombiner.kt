/*
 * True only when the flag is true and the tab is not HIGHLIGHTS; for example, (TRENDS, true) gives
 * true.
 */
package com.cyrirel.sleep.presentation.sections.main

import io.reactivex.functions.BiFunction

class RitualPageEnabledCombiner<T1, T2, R> :
    BiFunction<MainView.Tab, Boolean, Boolean> {
    override fun apply(t1: MainView.Tab, t2: Boolean): Boolean {
        return t2 && t1 != MainView.Tab.HIGHLIGHTS
    }
}
