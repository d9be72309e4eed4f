/*
 * Lets the change animation reuse the existing holder for Item rows only; other row types get a
 * separate holder.
 */
package com.cyrirel.sleep.presentation.sections.main.foryou.insights.list

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class InsightsItemAnimator : DefaultItemAnimator() {
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return viewHolder is DreamListViewHolders.Item
    }
}
