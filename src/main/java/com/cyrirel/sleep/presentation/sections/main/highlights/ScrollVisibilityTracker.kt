/*
 * Tells a callback whether a target view lies fully inside a scroll view's on-screen area, and
 * checks again on every scroll event in the view tree. Until attach is called, update returns
 * without calling the listener. detach or stop removes the scroll listener and clears both views,
 * after which update stays silent again.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import com.cyrirel.sleep.ui.util.locationOnScreen

class ScrollVisibilityTracker(
    private val listener: (isVisible: Boolean) -> Unit
) : () -> Unit {

    private var scrollView: ScrollView? = null
    private var target: View? = null
    /**
     * A single listener instance is kept so that detach can remove the exact object that attach
     * added.
     */
    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener { invoke() }

    fun attach(scrollView: ScrollView, target: View) {
        this.scrollView = scrollView
        this.target = target
        scrollView.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
    }

    override fun invoke() {
        update()
    }

    fun detach(scrollView: ScrollView) {
        scrollView.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
        this.scrollView = null
        this.target = null
    }

    fun stop() {
        // Does nothing when the tracker is not attached.
        scrollView?.let { detach(it) }
    }

    // Reports whether the target lies fully within the scroll view's on-screen bounds.
    fun update() {
        val scrollView = scrollView ?: return
        val target = target ?: return

        // A target that is invisible or gone reports false without measuring anything.
        if (target.visibility != View.VISIBLE) {
            listener.invoke(false)
            return
        }

        val scrollViewBounds = Rect()
        val scrollXY = scrollView.locationOnScreen()
        scrollViewBounds.set(scrollXY[0], scrollXY[1], scrollXY[0] + scrollView.width, scrollXY[1] + scrollView.height)
        val targetBounds = Rect()
        val targetXY = target.locationOnScreen()
        targetBounds.set(targetXY[0], targetXY[1], targetXY[0] + target.width, targetXY[1] + target.height)
        // Only vertical containment is checked, and a zero-height target never counts as visible.
        // For example, a scroll view spanning 100 to 900 and a target spanning 850 to 950 gives
        // false.
        val visible = target.height > 0 && scrollViewBounds.top <= targetBounds.top && scrollViewBounds.bottom >= targetBounds.bottom
        listener.invoke(visible)
    }
}
