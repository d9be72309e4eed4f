/*
 * Handles the broadcast delivered after a target is picked in a share chooser. It looks up the
 * chosen app's display label from the component in the intent and reports that label to the
 * highlights tracker.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.cyrirel.sleep.App
import javax.inject.Inject

class ShareBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var analytics: HighlightsTracker

    override fun onReceive(context: Context, intent: Intent) {
        // Injection must run before analytics is read, because the field is lateinit.
        App.component().injectShareReceiver(this)

        val componentName = intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
        // A missing component or a failed package lookup yields null. That null is then reported
        // as the text "null".
        val targetApp: CharSequence? = try {
            val packageManager = context.packageManager
            val applicationInfo = componentName?.let { packageManager.getApplicationInfo(it.packageName, 0) }
            applicationInfo?.let { packageManager.getApplicationLabel(it) }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            null
        }
        timber.log.Timber.d("targetSelected $targetApp")
        analytics.trackTarget(targetApp.toString())
    }
}
