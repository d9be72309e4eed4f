/*
 * Chooses which dialog to show for a sign-in failure. The checks run in order, so the matching
 * Firebase UI error code wins even when the device is offline. A missing connection comes next and
 * yields GoOnlineDialog. Any other error falls back to SoundsDialogHost.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.login

import com.cyrirel.sleep.presentation.sections.booster.sounds.GoOnlineDialog
import com.cyrirel.sleep.presentation.sections.booster.sounds.LoginErrorDialog
import com.cyrirel.sleep.presentation.sections.booster.sounds.SoundsDialogHost
import com.cyrirel.sleep.ui.base.BaseDialogFragment
import com.cyrirel.sleep.common.ConnectivityChecker
import com.firebase.ui.auth.FirebaseUiException
import javax.inject.Inject

class LoginErrorMapper @Inject constructor(private val connectivityChecker: ConnectivityChecker) {

    fun mapError(throwable: Throwable): BaseDialogFragment {
        return when {
            // Error code 17007 gets its own dialog
            throwable is FirebaseUiException && throwable.errorCode == 17007 -> LoginErrorDialog.newInstance()
            !connectivityChecker.isConnected() -> GoOnlineDialog.newInstance()
            else -> SoundsDialogHost.newInstance()
        }
    }

}
