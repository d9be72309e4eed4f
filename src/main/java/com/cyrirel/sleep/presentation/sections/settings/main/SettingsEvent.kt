/*
 * Parcelable events for the settings screen, each a singleton object without data: dismiss,
 * confirm or retry.
 */
package com.cyrirel.sleep.presentation.sections.settings.main

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class SettingsEvent : Parcelable {
    @Parcelize object Dismiss : SettingsEvent()
    @Parcelize object Confirm : SettingsEvent()
    @Parcelize object Retry : SettingsEvent()
}
