package com.cyrirel.sleep.presentation.sections.main

import android.Manifest
import androidx.core.app.ActivityCompat
import m.a.b_2

val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

fun MainActivity.showHeartRateScreenWithPermissionCheck() {

    //check if already have the permissions
    if (b_2.b(this, *cameraPermissions)) {
        openHeartRate()
        return
    }

    //check if need to request
    if (b_2.d(this, *cameraPermissions)) {
        proceedWithRequest(CameraPermissionRequest(this))
    } else {
        //ask for the permissions (request code 4)
        ActivityCompat.requestPermissions(
            this,
            cameraPermissions,
            4
        )
    }
}

fun MainActivity.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    if (requestCode != 4) return

    if (b_2.f(*grantResults)) {
        openHeartRate()
    } else if (!b_2.d(this, *cameraPermissions)) {
        openCameraPermission()
    }
}
