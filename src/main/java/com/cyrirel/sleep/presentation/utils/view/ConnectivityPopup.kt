/*
 * Shows an offline banner at the top of an anchor view while connectivity is lost, driven by
 * lifecycle events. ON_CREATE starts ConnectivityChecker and subscribes to its state. A false
 * value shows the popup and arms a 5 second hide timer, and a true value dismisses it. The close
 * button also dismisses it. ON_DESTROY disposes the subscription, dismisses the popup and stops
 * the checker, and the main-thread Handler holds every pending show and hide.
 */
package com.cyrirel.sleep.presentation.utils.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.cyrirel.sleep.R
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.common.ConnectivityChecker
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class ConnectivityPopup(context: Context, private val anchor: View) : LifecycleObserver {
    private val connectivityMonitor = ConnectivityChecker(context)
    private val popupWindow: PopupWindow
    /**
     * Kept so that a repeated ON_CREATE, or ON_DESTROY, can dispose the previous connectivity
     * subscription.
     */
    private var subscription: Disposable? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single shared instance, so that removeCallbacks can find and cancel the pending hide.
     */
    private val hideRunnable = Runnable { dismissPopup() }
    private val hideDelayMillis = 5000L

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent because the PopupWindow hosts the view.
        val popupView: View = inflater.inflate(R.layout.include_offline_toast, null)

        val closeButton = popupView.findViewById<View>(R.id.ivOfflineClose)!!
        closeButton.setOnClickListener { dismissPopup() }

        popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        popupWindow.animationStyle = R.style.OfflinePopupAnimation
    }

    private fun dismissPopup() {
        popupWindow.dismiss()
        // The null token removes every pending post, both the hide timer and any queued show, so
        // an earlier offline event cannot reshow a dismissed popup.
        handler.removeCallbacksAndMessages(null)
    }

    private fun showAndScheduleHide() {
        // Cancelling the earlier timer first means each offline event restarts the 5000 ms
        // countdown; events at 0 s and 3 s hide the popup at 8 s.
        handler.removeCallbacks(hideRunnable)

        handler.postDelayed(hideRunnable, hideDelayMillis)

        // Showing is posted to the main looper because the subscriber runs on the computation
        // scheduler.
        handler.post {
            popupWindow.showAtLocation(anchor, Gravity.TOP, 0, 0)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Drops any earlier subscription, so a second ON_CREATE does not leave two subscriptions
        // active.
        subscription?.dispose()
        connectivityMonitor.start()
        subscription = connectivityMonitor.state
            .throttleLatest(3, TimeUnit.SECONDS, Schedulers.ui())
            .observeOn(Schedulers.computation())
            .subscribe { connected ->
                when {
                    !connected -> {
                        showAndScheduleHide()
                    }
                    else -> {
                        dismissPopup()
                    }
                }
            }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Disposed before the checker stops, so no state arrives during teardown.
        subscription?.dispose()
        dismissPopup()
        connectivityMonitor.stop()
    }
}
