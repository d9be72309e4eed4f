/*
 * Record-audio permission flow for CustomizeActivity, using request code 0 both for direct
 * requests and for the one RecordAudioPermissionRequest issues.
 * requestRecordingPermissionWithPermissionCheck starts the flow, and onRequestPermissionsResult
 * ends it by reporting a grant or showing the rationale dialog.
 */
package com.cyrirel.sleep.presentation.sections.booster.customize

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)

fun CustomizeActivity.requestRecordingPermissionWithPermissionCheck() {

    if (PermissionUtils.hasSelfPermissions(this, *permissions)) {
        onRecordingPermissionGranted()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
            proceedWithPermission(RecordAudioPermissionRequest(this))
        } else {
            // With no rationale suggested, the system dialog is requested directly with code 0.
            ActivityCompat.requestPermissions(this, permissions, 0)
        }
    }
}

fun CustomizeActivity.onRequestPermissionsResult(
        requestCode: Int,
        grantResults: IntArray
) {
    when (requestCode) {
        // request code of the recording permission
        0 -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                onRecordingPermissionGranted()
            } else {
                // After a denial, the dialog appears only when the system no longer suggests a
                // rationale; other denials do nothing.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
                    showPermissionRationale()
                }
            }
        }
    }
}
