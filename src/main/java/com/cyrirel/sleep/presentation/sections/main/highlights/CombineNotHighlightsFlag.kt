/*
 * Yields true unless the flag is true and the highlights tab is shown; for example, (true,
 * HIGHLIGHTS) gives false.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.presentation.sections.main.MainView
import io.reactivex.functions.BiFunction

class CombineNotHighlightsFlag : BiFunction<Boolean, MainView.Tab, Boolean> {
    override fun apply(enabled: Boolean, page: MainView.Tab): Boolean {
        return !enabled || page != MainView.Tab.HIGHLIGHTS
    }
}
