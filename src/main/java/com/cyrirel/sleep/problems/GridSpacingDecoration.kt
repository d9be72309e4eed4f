/*
 * Adds gaps between RecyclerView grid cells, deriving each item's column and row from its adapter
 * position and the span count.
 */
package com.cyrirel.sleep.problems

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration constructor(private val spacing: Int, private val spanCount: Int) :
        RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = spanCount - 1
        // With spacing 16 and spanCount 3, position 4 is column 1, row 1, so it gets no side
        // insets and top 16, while column 0 gets left 16 and right 8.
        val column = position % spanCount
        val row = position / spanCount

        if (column == 0) { //first column
            outRect.left = spacing
            outRect.right = spacing / 2
        }

        // When spanCount is 1 the first column is also the last, so this block wins: left is
        // spacing / 2 and right is spacing.
        if (column == last) { //last column
            outRect.right = spacing
            outRect.left = spacing / 2
        }

        if (row > 0) {
            outRect.top = spacing
        }
    }
}
