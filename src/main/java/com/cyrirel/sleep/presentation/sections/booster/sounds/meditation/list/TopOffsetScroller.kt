/*
 * Smooth-scrolls a list so the target item snaps to the top, shifted by the
 * meditation_top_decoration dimension in pixels.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import com.cyrirel.sleep.R

class TopOffsetScroller(private val context: Context) : LinearSmoothScroller(context) {

    override fun calculateDyToMakeVisible(view: View?, snapPreference: Int): Int {
        return super.calculateDyToMakeVisible(view, snapPreference) +
                context.resources.getDimensionPixelSize(R.dimen.meditation_top_decoration)
    }

    override fun calculateTimeForScrolling(dx: Int): Int {
        // Each scroll step takes 100 ms regardless of its distance.
        return 100
    }

    override fun getVerticalSnapPreference(): Int {
        return LinearSmoothScroller.SNAP_TO_START
    }
}
