/*
 * Constraint layout that sets its top padding to the window's top system inset when insets arrive,
 * keeping its other paddings. It exposes that height as statusHeight, which stays 0 until then.
 */
package com.cyrirel.sleep.presentation.utils.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

open class StatusPaddingConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var statusHeight: Int = 0
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnApplyWindowInsetsListener { _, insets ->
            statusHeight = insets.systemWindowInsetTop
            setPadding(paddingLeft, statusHeight, paddingRight, paddingBottom)
            requestLayout()
            // Returned unconsumed, so the children still receive the same insets.
            insets
        }
    }
}
