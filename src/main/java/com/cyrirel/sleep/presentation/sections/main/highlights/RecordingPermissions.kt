/*
 * Gates recording on RECORD_AUDIO. If the permission is already held, the fragment's router
 * subjects are attached at once. Otherwise it is requested with code 3, and the fragment must
 * forward the result to onRecordingPermissionResult.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import android.Manifest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_RECORD_AUDIO = 3

private val RECORDING_PERMISSIONS = arrayOf<String>(
    Manifest.permission.RECORD_AUDIO
)

fun HighlightsFragment.onRecordingPermissionResult(
    requestCode: Int, grantResults: IntArray
) {
    when (requestCode) {
        REQUEST_RECORD_AUDIO -> {
            // A denial, or any other request code, leaves the subjects unattached.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                attachRouterSubjects()
            }
        }
    }
}

fun HighlightsFragment.requestRecordingWithPermissionCheck() {
    val activity = requireActivity()
    if (PermissionUtils.hasSelfPermissions(activity, *RECORDING_PERMISSIONS)) {
        attachRouterSubjects()
    } else {
        requestPermissions(
            RECORDING_PERMISSIONS, REQUEST_RECORD_AUDIO
        )
    }
}
