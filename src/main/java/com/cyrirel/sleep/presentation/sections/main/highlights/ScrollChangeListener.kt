/*
 * Adapts a lambda into a scroll-changed listener, calling it on each change and discarding its
 * result.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import android.view.ViewTreeObserver

internal class ScrollChangeListener(private val callback: () -> Any) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        callback()
    }

}
