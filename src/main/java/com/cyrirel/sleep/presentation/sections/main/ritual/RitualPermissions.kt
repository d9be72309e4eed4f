/*
 * Checks for and requests the record-audio permission for RitualFragment with request code 5. If
 * the permission is already granted, success is reported at once. Otherwise a rationale is shown
 * through handlePermissionRequest when the system asks for one, or the permission is requested
 * directly. The fragment must forward results to onRequestPermissionsResult to complete the flow.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import android.Manifest
import permissions.dispatcher.PermissionUtils

private val audioPermissionNames = arrayOf(
    Manifest.permission.RECORD_AUDIO
)

// 5 is the request code of the audio permission request
fun RitualFragment.requestAudioPermissionWithPermissionCheck() {
    val names = audioPermissionsNames()
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *names)) {
        emitPermissionEnabled()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *names)) {
        handlePermissionRequest(RitualPermissionRequest(this))
    } else {
        requestPermissions(
            names,
            5
        )
    }
}

fun RitualFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == 5) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            emitPermissionEnabled()
        } else {
            // A denial with no rationale left to show means further requests will not prompt the
            // user, so the customize dialog is shown instead.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *audioPermissionNames)) {
                showCustomizeDialog()
            }
        }
    }
}

fun audioPermissionsNames(): Array<String> {
    return audioPermissionNames
}
