/*
 * On each scroll change, reports through the visibility callback whether target lies fully inside
 * the on-screen vertical bounds of scrollView. It only fires once it is added to a
 * ViewTreeObserver as a scroll listener.
 */
package com.cyrirel.sleep.presentation.sections.main.trends

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import com.cyrirel.sleep.ui.util.locationOnScreen

class TargetVisibilityListener(
    private val scrollView: ScrollView,
    private val target: View,
    private val visibility: (Boolean) -> Unit
) : ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        val scrollBounds = Rect().apply {
            val location = scrollView.locationOnScreen()
            set(
                location[0],
                location[1],
                location[0] + scrollView.width,
                location[1] + scrollView.height
            )
        }
        val intersectBounds = Rect().apply {
            val location = target.locationOnScreen()
            set(
                location[0],
                location[1],
                location[0] + target.width,
                location[1] + target.height
            )
        }
        // Only the top and bottom edges are compared, and horizontal position is ignored. A target
        // with zero height, such as one not yet laid out, always counts as not visible.
        val fullVisible = target.height > 0 && scrollBounds.top <= intersectBounds.top
                && scrollBounds.bottom >= intersectBounds.bottom
        visibility(fullVisible)
    }

}
