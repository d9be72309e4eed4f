/*
 * Shows a full-width popup at the top of the anchor's window with a message built from a storage
 * period, and hides it after five seconds. Popup creation and the timed dismissal both run through
 * one main-looper handler. As a lifecycle observer, it dismisses itself when the observed owner is
 * destroyed.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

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
import com.cyrirel.sleep.binding.VoiceStorageToastBinding
import com.cyrirel.sleep.device.LocalizedResources

class VoiceStorageToast(
    private val context: Context,
    private val anchor: View,
    private val resourcesResolver: LocalizedResources
) : LifecycleObserver {

    private var popupWindow: PopupWindow? = null
    private val handler = Handler(Looper.getMainLooper())

    private val displayDurationMs = 5000L
    private val dismissRunnable = Runnable { dismiss() }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onStop() =
        dismiss()

    fun dismiss() {
        // Clears every pending callback, including a show that has not run yet, so a queued popup
        // cannot open after dismissal.
        handler.removeCallbacksAndMessages(null)
        popupWindow?.dismiss()
    }


    fun showStoragePeriod(period: Int) {
        // Restarts the five-second timer, so a repeated call keeps its new popup visible for the
        // full duration.
        handler.removeCallbacks(dismissRunnable)
        handler.postDelayed(dismissRunnable, displayDurationMs)
        handler.post {
            // Closes any popup from an earlier call before replacing the reference, so at most one
            // stays visible.
            popupWindow?.dismiss()
            val binding = VoiceStorageToastBinding.inflate(LayoutInflater.from(context))
            val periodText = voiceStoragePeriodText(resourcesResolver.resources, period)
            binding.messageText.text = context.getString(R.string.voice_storage_period_toast, periodText)

            val window = PopupWindow(
                binding.root,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                animationStyle = R.style.OfflinePopupAnimation
                showAtLocation(anchor, Gravity.TOP, 0, 0)
            }

            popupWindow = window
        }
    }
}
