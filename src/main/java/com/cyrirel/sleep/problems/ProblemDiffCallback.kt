/*
 * Tells DiffUtil how ProblemVm lists change: items match by their problem, contents match by full
 * data equality, and changed animate or selected flags become payloads.
 */
package com.cyrirel.sleep.problems

import androidx.recyclerview.widget.DiffUtil

class ProblemDiffCallback : DiffUtil.ItemCallback<ProblemVm>() {

    override fun areItemsTheSame(oldItem: ProblemVm, newItem: ProblemVm): Boolean =
            oldItem.problem == newItem.problem


    override fun areContentsTheSame(oldItem: ProblemVm, newItem: ProblemVm): Boolean =
            oldItem == newItem

    /**
     * Returns, for example, [hintAnimation, selection] when both flags flipped; if only other
     * fields differ, the list stays empty and the default null forces a full rebind.
     */
    override fun getChangePayload(oldItem: ProblemVm, newItem: ProblemVm): Any? {
        val diffBundle = mutableListOf<String>()
        if (oldItem.animate != newItem.animate) {
            diffBundle.add(ProblemAdapter.DIFF_ANIMATION)
        }
        if (oldItem.selected != newItem.selected) {
            diffBundle.add(ProblemAdapter.DIFF_SELECTION)
        }
        return if (diffBundle.isNotEmpty()) {
            diffBundle
        } else {
            super.getChangePayload(oldItem, newItem)
        }
    }

}
