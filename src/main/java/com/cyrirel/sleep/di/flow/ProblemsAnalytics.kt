/*
 * Maps problems-screen moments to analytics events, choosing the event class from ProblemsSource;
 * logProblemsSelected encodes the chosen goals as one-based positions.
 */
package com.cyrirel.sleep.di.flow

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.onboarding.OnbLaterEvent
import com.cyrirel.sleep.analytics.onboarding.OnbSelectGoalsEvent
import com.cyrirel.sleep.analytics.onboarding.OnbViewGoalsEvent
import com.cyrirel.sleep.analytics.settings.SetgenSelectGoalsEvent
import javax.inject.Inject

class ProblemsAnalytics @Inject constructor(private val analytics: Analytics) {

    fun logOnboardingStart(source: ProblemsSource) {
        // Only ONBOARDING logs a view event; every other source is ignored.
        when(source) {
            ProblemsSource.ONBOARDING -> {
                analytics.logEvent(OnbViewGoalsEvent)
            }
            else -> {}
        }
    }

    fun logGoalsSelection() {
        analytics.logEvent(OnbLaterEvent("onb_goals_selection"))
    }


    fun logProblemsSelected(problemsState: ProblemsState.Active) {
        val indexes = problemsState.problems.map { it.problem }
        // Positions are one-based indexOf lookups into the full problems list, prefixed with F;
        // with nothing selected the list is [F0]. Example: problems [A, B, C] with B and C
        // selected gives [F2, F3], sent as the string "[F2, F3]" via List.toString.
        val result = problemsState.problems.filter { it.selected }
            .map { it.problem }.let {
                if (it.isEmpty()) {
                    listOf(0)
                } else {
                    it.map { problem ->
                        indexes.indexOf(problem) + 1
                    }
                }.map { "F$it" }
            }

        when (problemsState.source) {
            ProblemsSource.ONBOARDING -> analytics.logEvent(
                OnbSelectGoalsEvent(result.toString())
            )
            ProblemsSource.SETTINGS -> analytics.logEvent(
                SetgenSelectGoalsEvent(result.toString())
            )
        }
    }

}
