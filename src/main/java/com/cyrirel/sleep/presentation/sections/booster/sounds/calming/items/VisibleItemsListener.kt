/*
 * Collects the sounds of completely visible sound rows and passes them to the callback. This
 * happens when scrolling stops or when checkVisibleItems is called. The RecyclerView must use a
 * LinearLayoutManager or a subclass of it, or the cast fails.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class VisibleItemsListener(private val listener: (List<CalmingSoundVM.Item>) -> Unit) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifyVisibleItems(recyclerView)
        }
    }

    fun checkVisibleItems(recyclerView: RecyclerView) {
        notifyVisibleItems(recyclerView)
    }

    private fun notifyVisibleItems(recyclerView: RecyclerView) {
        val linearLayoutManager =
            recyclerView.layoutManager as LinearLayoutManager
        val range = linearLayoutManager
            .findFirstCompletelyVisibleItemPosition()..linearLayoutManager
            .findLastCompletelyVisibleItemPosition()
        // mapNotNull skips positions whose holder is not a CalmingSoundViewHolder, such as
        // category headers, or whose currentSound is null. With rows 3..6 fully visible and 4 a
        // header, only the sounds of rows 3, 5 and 6 are reported.
        val sounds = range.mapNotNull { position ->
            val vh = recyclerView
                .findViewHolderForAdapterPosition(position) as? SoundViewHolder.CalmingSoundViewHolder
            vh?.currentSound
        }
        listener(sounds)
    }
}
