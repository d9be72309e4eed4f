/*
 * Copies four survey fields one-for-one from a SettingsSnapshot into a SurveyState, which then
 * works out its own eligibility.
 */
package com.cyrirel.sleep.survey

import com.cyrirel.sleep.util.common.settings.SettingsSnapshot
import javax.inject.Inject

class SurveyStateMapper @Inject constructor() {

    fun toSurveyState(prefs: SettingsSnapshot): SurveyState {
        return SurveyState(
            wasShown = prefs.surveyShown,
            appSessions = prefs.appSessions,
            ritualSessions = prefs.ritualSessions,
            skipCount = prefs.skipCount
        )
    }
}
