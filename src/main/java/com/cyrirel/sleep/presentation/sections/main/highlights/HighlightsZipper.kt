/*
 * Combines the loaded day data and remote config into a fresh content state, taking the dates and
 * Hr data from the HighlightsData fixed at construction and the locale and clock from the
 * presenter.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.highlights.model.HighlightsData
import com.cyrirel.sleep.highlights.model.HighlightsDayData
import com.cyrirel.sleep.remoteconfig.WdConfig
import io.reactivex.functions.BiFunction

class HighlightsZipper internal constructor(
    private val parent: LoadHighlightsSingleMapper,
    private val data: HighlightsData
) : BiFunction<HighlightsDayData, WdConfig, HighlightsState> {
    /**
     * Both promo flags need the config enabled; since && short-circuits, a disabled config gives
     * false, false without calling the gadget-card checks.
     */
    override fun apply(t: HighlightsDayData, u: WdConfig): HighlightsState {
        return HighlightsState.content(
            data.dates,
            data.hrData,
            t,
            parent.parent.presenter.locale,
            parent.parent.presenter.clock,
            u.enabled && parent.parent.presenter.showGadgetCards.isPromoDue(),
            u.enabled && parent.parent.presenter.showGadgetCards.isRatePromptDue()
        )
    }
}
