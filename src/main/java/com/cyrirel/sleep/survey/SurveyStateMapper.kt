package com.cyrirel.sleep.survey

import com.cyrirel.sleep.util.common.settings.SettingsSnapshot

class SurveyStateMapper {

    fun toSurveyState(prefs: SettingsSnapshot): SurveyState {
        return SurveyState(
            wasShown = prefs.isSurveyShown(),
            appSessions = prefs.getAppSessionsCount(),
            ritualSessions = prefs.getRitualSessionsCount(),
            skipCount = prefs.getSurveySkipCount()
        )
    }
}
