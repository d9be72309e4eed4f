/*
 * Default item animator that always reports an updated view holder as reusable, so changes animate
 * within the existing holder.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class ReusingItemAnimator internal constructor() : DefaultItemAnimator() {
    override fun canReuseUpdatedViewHolder(
        viewHolder: RecyclerView.ViewHolder
    ): Boolean {
        return true
    }

}
