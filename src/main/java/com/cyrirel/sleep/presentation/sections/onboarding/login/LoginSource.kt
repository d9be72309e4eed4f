/*
 * Parcelable marker of where the login screen was opened from, passed to analytics calls and
 * checked before the profile merge.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.login

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class LoginSource : Parcelable {
    @Parcelize
    object Onboarding : LoginSource()

    @Parcelize
    object Settings2 : LoginSource()

    @Parcelize
    object Profile : LoginSource()
}
