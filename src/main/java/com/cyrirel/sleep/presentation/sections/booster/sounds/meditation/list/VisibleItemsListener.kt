/*
 * Reports which meditation sound items are fully on screen, either whenever a RecyclerView settles
 * to idle or on demand through refresh. The RecyclerView must use a LinearLayoutManager, or the
 * cast throws.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class VisibleItemsListener(private val listener: (items: List<MeditationListItem.SoundItem>) -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            reportVisibleItems(recyclerView)
        }
    }

    fun reportVisibleItems(recyclerView: RecyclerView) {
        val manager = recyclerView.layoutManager as LinearLayoutManager
        // If no item is completely visible, both calls return NO_POSITION (-1). The loop then runs
        // once for -1, finds no holder, and the listener receives an empty list.
        val start = manager.findFirstCompletelyVisibleItemPosition()
        val end = manager.findLastCompletelyVisibleItemPosition()
        val mediatations = mutableListOf<MeditationListItem.SoundItem>()
        for (position in start..end) {
            // Positions with no laid-out holder, or whose holder is not a MeditationHolder, are
            // skipped.
            val sound = (recyclerView.findViewHolderForAdapterPosition(position) as? BaseMeditationHolder.MeditationHolder)?.meditation
            if (sound != null) {
                mediatations.add(sound)
            }
        }
        listener(mediatations)
        timber.log.Timber.d("visible positions ${mediatations.map { it.title }}")
    }

    /**
     * Gives the same report without a scroll event, as FavoritesFragment's delayed runnable uses
     * it.
     */
    fun refresh(recyclerView: RecyclerView) {
        reportVisibleItems(recyclerView)
    }
}
