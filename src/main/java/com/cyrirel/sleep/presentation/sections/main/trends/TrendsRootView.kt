/*
 * Root layout for the trends screen that hands every touch event reaching its intercept step to an
 * optional listener.
 */
package com.cyrirel.sleep.presentation.sections.main.trends

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.cyrirel.sleep.presentation.utils.view.StatusPaddingConstraintLayout

class TrendsRootView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StatusPaddingConstraintLayout(context, attrs, defStyleAttr) {

    var interceptListener: ((MotionEvent) -> Boolean)? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The listener's Boolean result is discarded, so interception is still decided by the
        // parent layout.
        interceptListener?.invoke(ev)
        return super.onInterceptTouchEvent(ev)
    }
}
