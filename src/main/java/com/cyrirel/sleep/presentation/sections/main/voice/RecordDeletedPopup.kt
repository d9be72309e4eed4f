/*
 * Inflates the popup's layout once at construction, shows it on request and hides it through a
 * main-thread handler timer. Each show restarts the timer, and a destroy lifecycle event disposes
 * any held subscription and hides the popup.
 */
package com.cyrirel.sleep.presentation.sections.main.voice

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.cyrirel.sleep.R
import io.reactivex.disposables.Disposable

/**
 * Popup shown at the bottom of the anchor's window that tells the user a record was deleted;
 * it dismisses itself after a fixed delay.
 */
class RecordDeletedPopup(private val context: Context, private val anchor: View) : LifecycleObserver {

    private var popup: PopupWindow
    private var disposable: Disposable? = null

    private val handler = Handler(Looper.getMainLooper())
    private val dismissTimeMs = 3000L
    /**
     * One stored Runnable instance, so removeCallbacks can cancel exactly the dismissal that was
     * posted.
     */
    private val dismissAction = Runnable { dismiss() }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.include_record_deleted, null)
        popup = PopupWindow(view, MATCH_PARENT, WRAP_CONTENT).apply {
            animationStyle = R.style.RecordDeletedAnimation
        }
    }

    private fun dismiss() {
        popup.dismiss()
        handler.removeCallbacks(dismissAction)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposable?.dispose()
        dismiss()
    }

    fun show() {
        // Cancels any pending dismissal first, so calling show repeatedly restarts the 3 s window
        // instead of hiding early.
        handler.removeCallbacks(dismissAction)
        handler.postDelayed(dismissAction, dismissTimeMs)
        // Deferred to the anchor's message queue, so the popup is shown after any pending work on
        // the anchor.
        anchor.post {
            popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
        }
    }
}
