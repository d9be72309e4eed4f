/*
 * Decides from stored counters whether the gadget promo or the rate prompt is due; the two are
 * never due together.
 */
package com.cyrirel.sleep.core.feature

import com.cyrirel.sleep.util.common.settings.SettingsStore

class PromoRules @javax.inject.Inject constructor(private val preferences: SettingsStore) {

    fun isRatePromptDue(): Boolean =
        !isPromoDue() && !preferences.gadgetBought

    /**
     * Due while sessions are under 3, or on the start that matches the last highlight session; a
     * purchase blocks it.
     */
    fun isPromoDue(): Boolean =
        (preferences.gadgetHighlightsSessions < 3 || preferences.gadgetHighlightsLastSession == preferences.appStartCount)
                && !preferences.gadgetBought
}
