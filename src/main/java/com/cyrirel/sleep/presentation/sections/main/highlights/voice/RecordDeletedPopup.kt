/*
 * Shows a full-width popup at the bottom of the anchor's window saying a record was deleted, and
 * hides it after three seconds. show restarts the hide timer on a main-thread handler. It posts
 * the display to the anchor, so the popup appears once the anchor is attached. As a lifecycle
 * observer, it dismisses the popup and cancels the timer on ON_DESTROY.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.cyrirel.sleep.R

class RecordDeletedPopup(
    private val context: Context,
    private val anchor: View
) : LifecycleObserver {

    private val popupWindow: PopupWindow
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val hideRunnable = Runnable { this.dismiss() }
    private val hideDelayMillis = 3000L
    private var disposable: io.reactivex.disposables.Disposable? = null

    init {
        val content = LayoutInflater.from(context).inflate(R.layout.include_record_deleted, null)
        popupWindow = PopupWindow(content, LinearLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        popupWindow.animationStyle = R.style.RecordDeletedAnimation
    }

    private fun dismiss() {
        popupWindow.dismiss()
        handler.removeCallbacks(hideRunnable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposable?.dispose()
        dismiss()
    }

    fun show() {
        // Removing the pending callback first means repeated calls restart the three-second timer
        // instead of stacking dismissals.
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(hideRunnable, hideDelayMillis)
        anchor.post { popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0) }
    }
}
