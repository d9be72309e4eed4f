/*
 * Builds a setgen_select_goals event with second argument setgen_goals_selection, storing the
 * given goal string under the goal key.
 */
package com.cyrirel.sleep.analytics.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class SetgenSelectGoalsEvent(private val goal: String) :
    AnalyticsEvent(
        "settings_general",
        "setgen_goals_selection",
        "setgen_select_goals",
        mapOf("goal" to goal)
    )
