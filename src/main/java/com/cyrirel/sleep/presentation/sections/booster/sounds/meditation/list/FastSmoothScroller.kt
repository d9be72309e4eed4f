/*
 * Smooth scroller that takes a fixed 100 ms for any scroll distance and lands the target item
 * flush with the list's top edge.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class FastSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun calculateTimeForScrolling(dx: Int): Int {
        return 100;
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START;
    }
}
