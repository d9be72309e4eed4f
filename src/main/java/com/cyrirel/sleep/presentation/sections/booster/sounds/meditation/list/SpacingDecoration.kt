package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    // Adds top spacing when the first row is a meditation item (view type 2)
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Only adapter position 0 can match, so NO_POSITION (-1) never does. A leading category
        // header gets no extra gap.
        if (position == 0 && parent.adapter?.getItemViewType(position) == 2) {
            outRect.top = spacing
        }
    }
}
