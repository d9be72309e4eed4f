/*
 * Frame layout whose top padding follows the status bar height; the listener is set only when the
 * view is inflated from XML.
 */
package com.cyrirel.sleep.presentation.utils.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class StatusPaddingFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    override fun onFinishInflate() {
        super.onFinishInflate()
        // On each insets dispatch, the top padding becomes the top system inset while the other
        // sides keep their padding. The insets are returned unconsumed.
        setOnApplyWindowInsetsListener { _, insets ->
            setPadding(paddingLeft, insets.systemWindowInsetTop, paddingRight, paddingBottom)
            requestLayout()
            insets
        }
    }
}
