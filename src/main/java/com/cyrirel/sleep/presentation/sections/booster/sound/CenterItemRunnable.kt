/*
 * Derives a scroll offset from the list's height and the target item's current height, then has
 * the activity's layout manager place that item's top at that offset.
 */
package com.cyrirel.sleep.presentation.sections.booster.sound

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.R

/**
 * Scrolls the list so that the item at [position] ends up vertically centered.
 */
class CenterItemRunnable(
    private val view: View,
    private val activity: CalmingSoundListActivity,
    private val position: Int,
) : Runnable {
    override fun run() {
        // If the item is not laid out yet, the height falls back to 0, so its top edge lands at
        // the center instead of its middle.
        val suggestedItemHeight = activity.layoutManager.findViewByPosition(position)?.height ?: 0
        val recyclerView = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Example: a 1000 px list and a 200 px item give 500 - 100 = 400, so the item spans 400 to
        // 600.
        val centerScroll =
            recyclerView.height / 2 - suggestedItemHeight / 2

        activity.layoutManager.scrollToPositionWithOffset(position, centerScroll)
    }
}
