/*
 * Adds horizontal gaps around each RecyclerView item, with a wider outer gap at the two ends of
 * the list.
 */
package com.cyrirel.sleep.presentation.sections.booster

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val pos = parent.getChildAdapterPosition(view)
        val totalItems = state.itemCount

        // First and last items get four times the spacing on their outer edge
        when (pos) {
            // A single-item list matches this branch first, so only its left edge is widened; for
            // example, spacing 8 gives 32 on the left and 8 on the right.
            0 -> outRect.set(4 * spacing, 0, spacing, 0)
            totalItems - 1 -> outRect.set(spacing, 0, 4 * spacing, 0)
            else -> outRect.set(spacing, 0, spacing, 0)
        }
    }
}
