/*
 * Runs the camera permission flow for the heart-check step as extensions on HeartCheckFragment.
 * showHeartRateScreenWithPermissionCheck opens the measurement screen when permission is held, and
 * otherwise requests it. The fragment's onRequestPermissionsResult feeds handlePermissionResult,
 * which opens the screen when permission is granted. When permission is denied and no rationale is
 * shown, it opens the camera permission screen instead.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.heartcheck

import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils
import java.lang.ref.WeakReference

/**
 * Matched in handlePermissionResult; any other code is ignored.
 */
private const val REQ_HEART_RATE = 1

private val CAMERA_PERMISSIONS = arrayOf("android.permission.CAMERA")

fun HeartCheckFragment.showHeartRateScreenWithPermissionCheck() {

    if (PermissionUtils.hasSelfPermissions(requireActivity(), *CAMERA_PERMISSIONS)) {
        openHeartRateScreen()
        return
    }

    if (PermissionUtils.shouldShowRequestPermissionRationale(this, *CAMERA_PERMISSIONS)) {
        proceedWithPermissionRequest(WeakPermissionRequest(this))
    } else {
        requestPermissions(CAMERA_PERMISSIONS, REQ_HEART_RATE)
    }
}

/**
 * Holds the fragment weakly, so a pending request does not keep it alive; proceed does nothing
 * once it is gone.
 */
private class WeakPermissionRequest(target: HeartCheckFragment) : PermissionRequest {

    private val weakTarget = WeakReference(target)

    override fun proceed() {

        val fr = weakTarget.get() ?: return
        fr.requestPermissions(CAMERA_PERMISSIONS, REQ_HEART_RATE)

    }

    override fun cancel() {
    }
}

fun HeartCheckFragment.handlePermissionResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQ_HEART_RATE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openHeartRateScreen()
            } else {
                // If no rationale is shown after a denial, the system prompt will not return, so
                // the camera permission screen is shown instead.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *CAMERA_PERMISSIONS)) {
                    openCameraPermission()
                }
            }
        }
    }
}
