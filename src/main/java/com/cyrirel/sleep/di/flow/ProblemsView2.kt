/*
 * Presenter callbacks: render an Active state, and deliver the final selection, which is empty on
 * skip.
 */
package com.cyrirel.sleep.di.flow

import com.cyrirel.sleep.api.Problem
import com.cyrirel.sleep.ui.base.MvpView

interface ProblemsView2 : MvpView {
    fun showState(problemsState: ProblemsState.Active)
    fun onProblemsSelected(problems: List<Problem>)
}
