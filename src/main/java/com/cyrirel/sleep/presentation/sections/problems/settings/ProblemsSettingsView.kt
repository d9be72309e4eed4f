/*
 * The calls the problems settings presenter makes on its screen: show a problem list and close.
 */
package com.cyrirel.sleep.presentation.sections.problems.settings

import com.cyrirel.sleep.api.Problem
import com.cyrirel.sleep.ui.base.MvpView

interface ProblemsSettingsView : MvpView {

    fun showProblems(selectedProblems: List<Problem>)

    fun close()

}
