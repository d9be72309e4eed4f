package com.cyrirel.sleep.survey

/**
 * eligible depends only on the session counts; wasShown and skipCount do not affect it.
 */
data class SurveyState(
    val wasShown: Boolean,
    val appSessions: Int,
    val ritualSessions: Int,
    val skipCount: Int
) {
    // Needs at least three app sessions and three ritual sessions.
    val eligible = appSessions >= 3 && ritualSessions >= 3
}
