/*
 * Places a survey can be opened from; POPUP tags the popup's analytics event.
 */
package com.cyrirel.sleep.presentation.sections.survey

enum class SurveySource {
    POPUP,
    SETTINGS
}
