/*
 * Either the Empty object or Content holding the problem list taken from the profile.
 */
package com.cyrirel.sleep.presentation.sections.problems.settings

import com.cyrirel.sleep.api.Problem

sealed class ProblemsSettingsState {

    object Empty : ProblemsSettingsState()

    data class Content(val problems: List<Problem>) : ProblemsSettingsState()

}
