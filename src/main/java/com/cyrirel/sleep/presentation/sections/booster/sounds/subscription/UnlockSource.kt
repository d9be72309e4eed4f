/*
 * Tells the unlock dialog which catalogue it unlocks; it is Parcelable so it can travel in
 * fragment arguments.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.subscription

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
sealed class UnlockSource : Parcelable {
    @Parcelize
    object Meditation : UnlockSource()

    @Parcelize
    object CalmingSound : UnlockSource()
}
