/*
 * Handles the answer to the record audio permission request made from SettingsActivity.
 */
package com.cyrirel.sleep.presentation.sections.settings.main

import android.Manifest
import permissions.dispatcher.PermissionUtils

private val requiredPermissions = arrayOf(
  Manifest.permission.RECORD_AUDIO
)

fun SettingsActivity.handlePermissionResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        // record audio permission request
        6 -> {
            // A grant does nothing; on denial, showBoosterCustomizeDialog opens only if the system
            // reports no rationale to show for RECORD_AUDIO.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                noOp()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *requiredPermissions)) {
                    showBoosterCustomizeDialog()
                }
            }
        }

    }
}
