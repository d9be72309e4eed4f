package com.cyrirel.sleep.presentation.sections.booster.sound

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Item animator that always lets an updated view holder be reused.
 */
class ReuseAllowingItemAnimator internal constructor() : DefaultItemAnimator() {
    /**
     * Returning true makes change animations run on the same holder instead of a cross-faded copy.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder) = true
}
