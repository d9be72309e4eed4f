/*
 * Keeps the problem-selection logic between the fragment and a shared StateHolder, which every
 * method reads and overwrites as the single source of truth. loadProblems turns the stored state
 * into Active with freshly built items, toggleProblem flips one item, and onConfirm or onSkip
 * hands the chosen list back to the view. Toggle and confirm do nothing unless the state is
 * already Active, so loadProblems has to run first.
 */
package com.cyrirel.sleep.di.flow

import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import com.cyrirel.sleep.api.Problem
import com.cyrirel.sleep.ui.base.BasePresenter
import com.cyrirel.sleep.ui.base.StateHolder
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

class ProblemsPresenter(
        private val problemsFactory: ProblemItemsBuilder,
        private val stateContainer: StateHolder<ProblemsState>,
        private val problemsAnalytics: ProblemsAnalytics
) : BasePresenter<ProblemsView2>() {

    fun scheduleInitialLoad() {
        // Logs the onboarding start with the current source one second after the call, on the ui
        // scheduler.
        Completable.timer(1000, TimeUnit.MILLISECONDS, Schedulers.ui())
                .doOnComplete { problemsAnalytics.logOnboardingStart(stateContainer.state.source) }
                .subscribe(IgnoringCompletableObserver())
    }

    fun toggleProblem(problem: Problem) {
        (stateContainer.state as? ProblemsState.Active)?.let { state ->
            val newProblems = state.problems.map {
                // Each item gets animate reset to false, so only the first load animates. The item
                // whose problem equals the tapped one is flipped.
                it.copy(
                        selected = if (problem == it.problem) !it.selected else it.selected,
                        animate = false)
            }
            // Example: with A selected and B not, toggling B gives [A, B] in item order.
            val newSelected = newProblems.filter { it.selected }.map {it.problem}
            val newState = state.copy(
                    selectedProblems = newSelected,
                    problems = newProblems,
                    changed = true
            )
            view?.showState(newState)
            stateContainer.state = newState
        }
    }

    fun onSkip() {
        problemsAnalytics.logGoalsSelection()
        // Skipping reports an empty list through the same callback as confirming.
        view?.onProblemsSelected(emptyList())
    }

    fun loadProblems() {
        val state = stateContainer.state
        val selectedProblems = state.selectedProblems
        // On onboarding with nothing chosen yet, the first two items are shown animated.
        val problems = problemsFactory.buildItems(selectedProblems)
                .mapIndexed { index, item ->
                    if (state.source == ProblemsSource.ONBOARDING
                            && selectedProblems.isEmpty()
                            && index <= 1)
                        // Example: items at index 0 and 1 are animated, and the rest are left as
                        // they were.
                        item.copy(animate = true)
                    else item
                }

        // changed is false after a fresh load, and toggleProblem sets it to true.
        val newState = ProblemsState.Active(state.source, state.selectedProblems, problems, changed = false)
        view?.showState(newState)
        stateContainer.state = newState
    }

    fun onConfirm() {
        (stateContainer.state as? ProblemsState.Active)?.let { state ->
            problemsAnalytics.logProblemsSelected(state)
            // Taken from the item flags rather than selectedProblems. toggleProblem keeps both in
            // the same order.
            val selectedProblems =
                    state.problems
                            .asSequence()
                            .filter { it.selected }
                            .map { it.problem }
                            .toList()
            view?.onProblemsSelected(selectedProblems)
        }
    }
}
