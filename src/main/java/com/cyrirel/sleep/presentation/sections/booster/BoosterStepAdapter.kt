/*
 * Feeds booster step items into a RecyclerView and diffs them with BoosterStepDiffCallback, so
 * unchanged steps keep their views. Each bind wires the row and its play/pause icon to the click
 * callbacks. The refresh callback is handed to the view holder once, when the holder is created.
 * Payload updates go through bindPayloads instead of a full bind.
 */
package com.cyrirel.sleep.presentation.sections.booster

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.ui.util.dipToPx

class BoosterStepAdapter(private val onItemClick: (BoosterStepVm, Int) -> Unit, private val onPlayPauseClick: (BoosterStepVm, Int) -> Unit, private val onRefreshClick: (BoosterStepVm, Int) -> Unit) :
        ListAdapter<BoosterStepVm, BoosterStepViewHolder>(BoosterStepDiffCallback()) {

    /**
     * Full bind: the holder draws the item, then the listeners capture this item and position for
     * the callbacks.
     */
    override fun onBindViewHolder(holder: BoosterStepViewHolder, position: Int) {
        getItem(position).let { item ->
            holder.bind(item)
            holder.containerView.setOnClickListener { onItemClick(item, position) }
            holder.containerView.findViewById<ImageView>(ViewIds.ivPlayPause).setOnClickListener {
                onPlayPauseClick(item, position)
            }
        }
    }

    override fun onBindViewHolder(holder: BoosterStepViewHolder, position: Int, payloads: MutableList<Any>) {
        // Listeners are reattached on partial updates too, because the old ones still hold the
        // previous item.
        if(payloads.isNotEmpty()) {
            getItem(position).let { item ->
                holder.let {
                    it.containerView.setOnClickListener { onItemClick(item, position) }
                    it.containerView.findViewById<ImageView>(ViewIds.ivPlayPause).setOnClickListener {
                        onPlayPauseClick(item, position)
                    }
                }
            }
            holder.bindPayloads(getItem(position), payloads)
        }
        else {
            // With no payloads, the base adapter falls back to the two-argument full bind above.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoosterStepViewHolder =
            LayoutInflater.from(parent.context).inflate(R.layout.item_booster_step, parent, false)
                .also {
                    val layoutParams = it.layoutParams
                    it.layoutParams = layoutParams.also {
                        // Rows are narrower than the parent by twice dipToPx(40f). If that returns
                        // 80, a 1080-pixel parent gives 1000-pixel rows. This reads measuredWidth,
                        // so the parent must already be measured.
                        it.width = parent.measuredWidth - 2 * parent.context.dipToPx(40f)
                    }
                }
                .let { BoosterStepViewHolder(it, onRefreshClick) }
}
