/*
 * PermissionRequest that asks for record-audio again with code 0, holding the Activity weakly and
 * doing nothing once it is gone.
 */
package com.cyrirel.sleep.presentation.sections.booster.customize

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class RecordAudioPermissionRequest(target: CustomizeActivity) : PermissionRequest {
    private val weakTarget = WeakReference(target)

    override fun proceed() {
        val activity = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(activity, permissions, 0)
    }

    override fun cancel() {
    }
}
