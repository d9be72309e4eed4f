/*
 * Runs an action only after a burst of clicks: by default seven clicks within three seconds,
 * counted from the first click of a window.
 */
package com.cyrirel.sleep.presentation.utils.view

import android.view.View
import kotlin.math.abs

class ThrottledClickListener(private val maxClicks: Int = 7,
                             private val intervalMillis: Long = 3000L,
                             private val action: () -> Unit) : View.OnClickListener {

    private var clickCount = 0
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val time = System.currentTimeMillis()
        // Later clicks never move the window start, and abs also restarts the window if the clock
        // goes back. With the defaults, clicks at 0, 1000 and 3000 ms fall in one window, and a
        // click at 3001 ms starts a new count.
        if (abs(time - lastClickTime) > intervalMillis) {
            lastClickTime = time
            clickCount = 0
        }
        clickCount++
        if (clickCount >= maxClicks) {
            // The window start is kept, so further clicks in the same window count toward the next
            // burst.
            clickCount = 0
            action.invoke()
        }
    }

}
