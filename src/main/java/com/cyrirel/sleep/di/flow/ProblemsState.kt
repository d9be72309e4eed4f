/*
 * Screen state held in the StateHolder. Initial carries only the source and preselected problems.
 * Active adds the built items and a changed flag, which loadProblems sets to false and
 * toggleProblem sets to true.
 */
package com.cyrirel.sleep.di.flow

import com.cyrirel.sleep.api.Problem
import com.cyrirel.sleep.problems.ProblemVm

sealed class ProblemsState(open val source: ProblemsSource,
                           open val selectedProblems: List<Problem>) {

    data class Initial(override val source: ProblemsSource,
                       override val selectedProblems: List<Problem>)
        : ProblemsState(source, selectedProblems)

    data class Active(override val source: ProblemsSource,
                      override val selectedProblems: List<Problem>,
                      val problems: List<ProblemVm>,
                      val changed: Boolean)
        : ProblemsState(source, selectedProblems)
}
