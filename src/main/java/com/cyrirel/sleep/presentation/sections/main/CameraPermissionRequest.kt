/*
 * Resumes the camera permission request under request code 4 when the permissions library
 * proceeds; cancelling does nothing.
 */
package com.cyrirel.sleep.presentation.sections.main

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class CameraPermissionRequest(target: MainActivity) : PermissionRequest {

    private val weakTarget = WeakReference(target)

    override fun proceed() {
        // Returns quietly if the activity was already collected.
        val activity = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(activity, cameraPermissions, 4)
    }

    override fun cancel() {
    }
}
