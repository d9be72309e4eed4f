/*
 * Yields true when the screen is started and the highlights tab shows; the voice state does not
 * affect it, so (any, true, HIGHLIGHTS) gives true.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.presentation.sections.main.MainView
import io.reactivex.functions.Function3

internal object ScreenStartedPageCombiner : Function3<VoiceHighlightsState.ContentState, Boolean, MainView.Tab, Boolean> {
    override fun apply(state: VoiceHighlightsState.ContentState, screenStarted: Boolean, page: MainView.Tab): Boolean {
        return screenStarted && page == MainView.Tab.HIGHLIGHTS
    }

}
