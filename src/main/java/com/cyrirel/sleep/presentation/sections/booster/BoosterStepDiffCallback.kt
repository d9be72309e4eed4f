/*
 * Tells the step list's DiffUtil which steps match, keyed by stepType, and what changed, so the
 * adapter can rebind only the parts that differ.
 */
package com.cyrirel.sleep.presentation.sections.booster

import androidx.recyclerview.widget.DiffUtil

class BoosterStepDiffCallback : DiffUtil.ItemCallback<BoosterStepVm>() {

    override fun areItemsTheSame(oldItem: BoosterStepVm, newItem: BoosterStepVm): Boolean = oldItem.stepType == newItem.stepType

    override fun areContentsTheSame(oldItem: BoosterStepVm, newItem: BoosterStepVm): Boolean = oldItem == newItem

    /**
     * DiffUtil calls this only for matching steps whose contents differ. The list can hold
     * refreshChanged, allChanged or both; null comes back only if neither is added.
     */
    override fun getChangePayload(oldItem: BoosterStepVm, newItem: BoosterStepVm): Any? {
        val changes = mutableListOf<String>()
        if(oldItem.refreshActive != newItem.refreshActive) {
            changes.add("refreshChanged")
        }
        // Anything besides the refresh flag differs
        if(oldItem.copy(refreshActive = newItem.refreshActive) != newItem) {
            changes.add("allChanged")
        }
        return if(changes.isNotEmpty()) changes else super.getChangePayload(oldItem, newItem)
    }
}
