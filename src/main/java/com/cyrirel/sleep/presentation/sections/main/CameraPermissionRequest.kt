package com.cyrirel.sleep.presentation.sections.main

import androidx.core.app.ActivityCompat
import m.a.a
import java.lang.ref.WeakReference

internal class CameraPermissionRequest(target: MainActivity) : a {

    private val weakTarget = WeakReference(target)

    override fun a() {
        val activity = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(activity, cameraPermissions, 4)
    }
}
