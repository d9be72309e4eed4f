package com.cyrirel.sleep.presentation.sections.booster.customize.timer

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space of [offset] pixels between the timer values. */
class TimerItemDecoration(private val offset: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position > 0) {
            outRect.left = offset
        }
    }
}
