/*
 * Feeds the day's voice list to a RecyclerView as three kinds of rows: record rows with playback,
 * histogram and action callbacks, message rows, and a row for changing storage. getItemViewType
 * maps each item to a number, onCreateViewHolder inflates the layout and holder for that number,
 * and onBindViewHolder casts both back using the same number, so the three must stay in step. The
 * diff callback given to ListAdapter decides which rows change when a new list is submitted.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.core.LocaleResolver
import com.cyrirel.sleep.device.LocalizedResources

class VoiceAdapter(
    private val itemClick: (VoiceItemVm.RecordVm) -> Unit,
    private val moreClick: () -> Unit,
    private val deleteClick: (VoiceItemVm.RecordVm) -> Unit,
    private val shareClick: (VoiceItemVm.RecordVm) -> Unit,
    private val seekListener: (Int, Long) -> Unit,
    private val changeStorageClick: () -> Unit,
    private val localeResolver: LocaleResolver,
    private val resourcesResolver: LocalizedResources
) : ListAdapter<VoiceItemVm, RecyclerView.ViewHolder>(VoiceHighlightDiffCallback()) {

    var selectedPosition: Int = 0

    /**
     * Uses the count set through updateTotalCount if there is one; otherwise it counts the record
     * rows in the current list, so message rows are left out.
     */
    fun recordsCount(): Int = totalCount ?: currentList.count { it is VoiceItemVm.RecordVm }

    // the day's number of records when the list shows only some of them
    private var totalCount: Int? = null

    /**
     * Nothing here clears the count once it is set, so later lists keep reporting it.
     */
    fun updateTotalCount(count: Int) {
        totalCount = count
    }

    override fun getItemViewType(position: Int): Int {
        // ChangeStorageVm must be tested before MessageVm, because it is also a MessageVm and
        // would otherwise get type 1.
        return when (getItem(position)) {
            is VoiceItemVm.MessageVm.ChangeStorageVm -> 3
            is VoiceItemVm.MessageVm -> 1
            is VoiceItemVm.RecordVm -> 2
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vm = getItem(position)
        when (getItemViewType(position)) {
            1 -> (holder as MessageViewHolder).bind(vm as VoiceItemVm.MessageVm)
            2 -> (holder as HighlightVoiceViewHolder).bind(vm as VoiceItemVm.RecordVm)
            3 -> (holder as StorageSummaryViewHolder).bind(vm as VoiceItemVm.MessageVm.ChangeStorageVm)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_voice_histogram, parent, false)
                HighlightVoiceViewHolder(
                    view,
                    itemClick,
                    moreClick,
                    deleteClick,
                    shareClick,
                    seekListener,
                    localeResolver
                )
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_voice_message, parent, false)
                MessageViewHolder(view, resourcesResolver)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_change_voice_storage, parent, false)
                StorageSummaryViewHolder(view, changeStorageClick, resourcesResolver)
            }
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val vm = getItem(position)
        // Only record rows support partial updates: when payloads are present they refresh just
        // the changed parts. Every other case falls back to the super call, which runs the full
        // two-argument bind.
        if (payloads.isNotEmpty() && getItemViewType(position) == 2) {
            (holder as HighlightVoiceViewHolder).partialBind(vm as VoiceItemVm.RecordVm, payloads)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
