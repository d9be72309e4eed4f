package com.cyrirel.sleep.survey

import com.cyrirel.sleep.util.common.settings.SettingsSnapshot

class SurveyStateMapper {

    fun toSurveyState(prefs: SettingsSnapshot): SurveyState {
        return SurveyState(
            wasShown = prefs.surveyShown,
            appSessions = prefs.appSessions,
            ritualSessions = prefs.ritualSessions,
            skipCount = prefs.skipCount
        )
    }
}
