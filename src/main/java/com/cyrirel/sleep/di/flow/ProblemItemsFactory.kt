/*
 * Turns a list of chosen problems into view models for a selectable problem list. buildItems walks
 * the fixed allProblems order and hands each entry to createItem, which marks it selected when it
 * appears in the chosen list and fills in a localized title plus an active and a passive drawable.
 * The only shared state is the injected Context, used to resolve string resources at build time,
 * so titles follow that Context's current configuration.
 */
package com.cyrirel.sleep.di.flow

import android.content.Context
import com.cyrirel.sleep.R
import com.cyrirel.sleep.api.Problem
import com.cyrirel.sleep.problems.ProblemVm

/**
 * Build the list of selectable problem items
 */
class ProblemItemsFactory(
    private val context: Context
) : ProblemItemsBuilder {

    /**
     * Sets both which items are shown and their order: the result always holds these eight entries
     * in this sequence, whatever the selected list contains.
     */
    private val allProblems = listOf(
            Problem.FallAsleepFaster,
            Problem.BetterQuality,
            Problem.TrackPatterns,
            Problem.TrackSnore,
            Problem.WakeEasier,
            Problem.DontWakeUp,
            Problem.ReduceAnxiety,
            Problem.Insomnia
    )

    /**
     * Output order follows allProblems, not the selected list; selected problems missing from
     * allProblems produce no item, and an empty selection yields eight unselected items. Example:
     * selected = [Insomnia, TrackSnore] gives eight items where only the fourth (TrackSnore) and
     * the eighth (Insomnia) have selected = true.
     */
    override fun buildItems(selected: List<Problem>): List<ProblemVm> {
        return allProblems.map { problem -> createItem(problem, selected)  }
    }

    /**
     * Builds one view model; the selected list is scanned once per item, so a full build makes
     * about eight passes over the selection.
     */
    private fun createItem(problem: Problem, selectedProblems: List<Problem>): ProblemVm {
        // Membership uses equals on the list, so duplicates in the selection change nothing and
        // their order there is irrelevant.
        val selected = problem in selectedProblems
        // The when is an expression with no else branch, so the compiler demands a branch for
        // every Problem value; a newly added Problem will not compile until a case is written
        // here. Each branch resolves its title through the Context at call time and pairs it with
        // an active and a passive drawable resource.
        return when(problem) {
            // The go_to_bed drawable pair is shared with FallAsleepFaster and FallAsleepEasily, so
            // only the title tells these items apart.
            Problem.GoToBedWithEase ->
                ProblemVm(
                        selected = selected,
                        title = context.getString(R.string.problems_go_to_bed_with_ease),
                        problem = problem,
                        imageActive = R.drawable.ic_go_to_bed_active,
                        imagePassive = R.drawable.ic_go_to_bed_passive
                )
            Problem.DontWakeUp ->
                ProblemVm(
                        selected = selected,
                        title = context.getString(R.string.problems_dont_wake_up),
                        problem = problem,
                        imageActive = R.drawable.ic_dont_wake_active,
                        imagePassive = R.drawable.ic_dont_wake_passive
                )
            Problem.WakingUpRefreshed ->
                ProblemVm(
                        selected = selected,
                        title = context.getString(R.string.problems_waking_up_refreshed),
                        problem = problem,
                        imageActive = R.drawable.ic_waking_up_active,
                        imagePassive = R.drawable.ic_waking_up_passive
                )
            Problem.StopWakingUp ->
                ProblemVm(
                        selected = selected,
                        title = context.getString(R.string.problems_stop_waking_up),
                        problem = problem,
                        imageActive = R.drawable.ic_stop_waking_active,
                        imagePassive = R.drawable.ic_stop_waking_passive
                )
            Problem.TrackSnore ->
                ProblemVm(
                        selected = selected,
                        title = context.getString(R.string.problems_track_snore),
                        problem = problem,
                        imageActive = R.drawable.ic_track_snore_active,
                        imagePassive = R.drawable.ic_track_snore_passive
                )
            Problem.MinimizeStress ->
                ProblemVm(
                        selected = selected,
                        title = context.getString(R.string.problems_minimize_stress),
                        problem = problem,
                        imageActive = R.drawable.ic_minimize_stress_active,
                        imagePassive = R.drawable.ic_minimize_stress_passive
                )
            // Reuses the go_to_bed icons; only the title string distinguishes it from
            // GoToBedWithEase.
            Problem.FallAsleepFaster ->
                ProblemVm(
                        selected = selected,
                        title = context.getString(R.string.problems_fall_asleep_faster),
                        problem = problem,
                        imageActive = R.drawable.ic_go_to_bed_active,
                        imagePassive = R.drawable.ic_go_to_bed_passive
                )
            // Shares the waking_up icons with WakingUpRefreshed and WakeRefreshed.
            Problem.BetterQuality ->
                ProblemVm(
                        selected = selected,
                        title = context.getString(R.string.problems_better_quality),
                        problem = problem,
                        imageActive = R.drawable.ic_waking_up_active,
                        imagePassive = R.drawable.ic_waking_up_passive
                )
            Problem.TrackPatterns ->
                ProblemVm(
                        selected = selected,
                        title = context.getString(R.string.problems_track_patterns),
                        problem = problem,
                        imageActive = R.drawable.ic_track_patterns_active,
                        imagePassive = R.drawable.ic_track_patterns_passive
                )
            // Uses the stop_waking icons of StopWakingUp.
            Problem.WakeEasier ->
                ProblemVm(
                        selected = selected,
                        title = context.getString(R.string.problems_wake_easier),
                        problem = problem,
                        imageActive = R.drawable.ic_stop_waking_active,
                        imagePassive = R.drawable.ic_stop_waking_passive
                )
            // Uses the dont_wake icons of DontWakeUp.
            Problem.SleepLonger ->
                ProblemVm(
                        selected = selected,
                        title = context.getString(R.string.problems_sleep_longer),
                        problem = problem,
                        imageActive = R.drawable.ic_dont_wake_active,
                        imagePassive = R.drawable.ic_dont_wake_passive
                )
            Problem.FallAsleepEasily ->
                ProblemVm(
                        selected = selected,
                        title = context.getString(R.string.problems_fall_asleep_easily),
                        problem = problem,
                        imageActive = R.drawable.ic_go_to_bed_active,
                        imagePassive = R.drawable.ic_go_to_bed_passive
                )
            // Uses the track_patterns icons of TrackPatterns.
            Problem.TrackHabits ->
                ProblemVm(
                        selected = selected,
                        title = context.getString(R.string.problems_track_habits),
                        problem = problem,
                        imageActive = R.drawable.ic_track_patterns_active,
                        imagePassive = R.drawable.ic_track_patterns_passive
                )
            Problem.Relax ->
                ProblemVm(
                        selected = selected,
                        title = context.getString(R.string.problems_relax),
                        problem = problem,
                        imageActive = R.drawable.ic_relax_active,
                        imagePassive = R.drawable.ic_relax_passive
                )
            Problem.WakeRefreshed ->
                ProblemVm(
                        selected = selected,
                        title = context.getString(R.string.problems_wake_refreshed),
                        problem = problem,
                        imageActive = R.drawable.ic_waking_up_active,
                        imagePassive = R.drawable.ic_waking_up_passive
                )
            // Uses the minimize_stress icons of MinimizeStress.
            Problem.ReduceAnxiety ->
                ProblemVm(
                        selected = selected,
                        title =context.getString(R.string.problems_reduce_anxiety),
                        problem = problem,
                        imageActive = R.drawable.ic_minimize_stress_active,
                        imagePassive = R.drawable.ic_minimize_stress_passive
                )
            // Has its own insomnia icon pair, used by no other branch.
            Problem.Insomnia ->
                ProblemVm(
                        selected = selected,
                        title = context.getString(R.string.problems_insomnia),
                        problem = problem,
                        imageActive = R.drawable.ic_insomnia_active,
                        imagePassive = R.drawable.ic_insomnia_passive
                )
        }
    }

}
