/*
 * Makes RecyclerView item changes animate on the existing view holder rather than on a separate
 * copy.
 */
package com.cyrirel.sleep.presentation.sections.main.alarms

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class ReuseItemAnimator : DefaultItemAnimator() {
    override fun canReuseUpdatedViewHolder(vh: RecyclerView.ViewHolder): Boolean {
        return true
    }
}
