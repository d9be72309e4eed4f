/*
 * Tells the auth screen whether it was opened from onboarding or from settings. It uses two
 * Parcelable singleton objects so the choice can travel in an Intent extra.
 */
package com.cyrirel.sleep.presentation.sections.auth

import android.os.Parcel
import android.os.Parcelable

sealed class LoginSource : Parcelable {
    object OnboardingSource : LoginSource() {
        override fun describeContents(): Int = 0

        /**
         * Writes only a marker 1; which object comes back is decided by the class whose Creator
         * reads it, not by this value.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) { writeInt(1) }

        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingSource> = object : Parcelable.Creator<OnboardingSource> {
            // A 0 marker reads back as null and any other value as the single OnboardingSource
            // instance, so identity checks with == keep working after unparceling.
            override fun createFromParcel(source: Parcel): OnboardingSource? =
                    when (source.readInt()) {
                        0 -> null
                        else -> OnboardingSource
                    }

            override fun newArray(size: Int): Array<OnboardingSource?> = arrayOfNulls(size)
        }
    }

    object SettingsSource : LoginSource() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) { writeInt(1) }

        @JvmField
        val CREATOR: Parcelable.Creator<SettingsSource> = object : Parcelable.Creator<SettingsSource> {
            override fun createFromParcel(source: Parcel): SettingsSource? =
                    when (source.readInt()) {
                        0 -> null
                        else -> SettingsSource
                    }

            override fun newArray(size: Int): Array<SettingsSource?> = arrayOfNulls(size)
        }
    }
}
