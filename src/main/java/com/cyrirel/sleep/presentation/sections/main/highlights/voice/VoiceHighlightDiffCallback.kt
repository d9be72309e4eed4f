package com.cyrirel.sleep.presentation.sections.main.highlights.voice

import androidx.recyclerview.widget.DiffUtil

/**
 * Tells DiffUtil when two VoiceItemVm entries are the same item, when their contents match, and
 * when a change can be sent as a partial update.
 */
class VoiceHighlightDiffCallback : DiffUtil.ItemCallback<VoiceItemVm>() {

    override fun areItemsTheSame(
        oldItem: VoiceItemVm,
        newItem: VoiceItemVm
    ): Boolean {
        // Records match by periodId. Any two MessageVm count as the same item, so a message is
        // updated in place rather than replaced. Mixed kinds never match.
        return when {
            oldItem is VoiceItemVm.RecordVm && newItem is VoiceItemVm.RecordVm -> {
                oldItem.periodId == newItem.periodId
            }
            oldItem is VoiceItemVm.MessageVm && newItem is VoiceItemVm.MessageVm -> {
                true
            }
            else -> false
        }
    }

    override fun areContentsTheSame(
        oldItem: VoiceItemVm,
        newItem: VoiceItemVm
    ): Boolean {
        // Relies on equals. RecordVm has copy(), so it is a data class and this compares every
        // property.
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: VoiceItemVm, newItem: VoiceItemVm): Any? {
        val payload = mutableListOf<String>()
        if (oldItem is VoiceItemVm.RecordVm && newItem is VoiceItemVm.RecordVm) {
            // Only the position differs: report a progress payload instead of a full rebind
            if (oldItem.totalPosition != newItem.totalPosition) {
                val copy = oldItem.copy(totalPosition = newItem.totalPosition)
                // Copying the old record with the new totalPosition makes the two equal only when
                // nothing else changed. If any other property differs too, no payload is added.
                if (copy == newItem) {
                    payload.add("progress_changed")
                }
            }
        }
        if (payload.isNotEmpty()) {
            return payload
        }
        // The default returns null, so the adapter does a full rebind.
        return super.getChangePayload(oldItem, newItem)
    }

}
