/*
 * Gates the heart rate screen on the camera permission: it opens at once when granted, otherwise
 * the permission is requested under code 4, which the result handler matches.
 */
package com.cyrirel.sleep.presentation.sections.main

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

fun MainActivity.showHeartRateScreenWithPermissionCheck() {

    //check if already have the permissions
    if (PermissionUtils.hasSelfPermissions(this, *cameraPermissions)) {
        openHeartRate()
        return
    }

    //check if need to request
    if (PermissionUtils.shouldShowRequestPermissionRationale(this, *cameraPermissions)) {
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
    // Results with other request codes are ignored here.
    if (requestCode != 4) return

    if (PermissionUtils.verifyPermissions(*grantResults)) {
        openHeartRate()
    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *cameraPermissions)) {
        openCameraPermission()
    }
}
