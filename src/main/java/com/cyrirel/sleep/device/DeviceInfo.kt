/*
 * Supplies device, locale and app identity values for the settings interface, reading them from
 * Android, the settings store and Google Play services. Nothing is cached, so every property read
 * queries its source again. Reading advertisingId or pushToken makes a blocking service call, so
 * those reads must not run on the main thread.
 */
package com.cyrirel.sleep.device

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.settings.AppSettings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

class DeviceInfo(
    private val context: Context,
    private val preferences: SettingsStore
) : AppSettings {

    val androidId: String
        get() {
            // Read through the content resolver on every access.
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }

    override val osVersion: String
        get() = Build.VERSION.RELEASE

    override val locale: Locale
        get() = Locale.getDefault()

    override val versionName: String
        get() = preferences.startVersion ?: appVersion

    override val installId: String
        get() = UUID.nameUUIDFromBytes(androidId.toByteArray()).toString()

    override val appVersion: String
        get() = "3.24.0"

    override val advertisingId: String?
        get() {
            var info: AdvertisingIdClient.Info? = null
            try {
                // The three caught failures are logged and leave info null, so the property
                // returns null; any other exception reaches the caller.
                info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            } catch (e: IOException) {
                //Unrecoverable error connecting to Google Play services (e.g.), the old version of the service doesn't support getting AdvertisingId
                timber.log.Timber.e(e, "Unrecoverable error connecting to Google Play services (e.g.), the old version of the service doesn't support getting AdvertisingId")
            } catch (e: GooglePlayServicesNotAvailableException) {
                //Google Play services is not available entirely.
                timber.log.Timber.e(e, "Google Play services is not available entirely!")
            } catch (e: GooglePlayServicesRepairableException) {
                timber.log.Timber.e(e, "Thrown when Google Play Services is not installed, up-to-date, or enabled.")
            }
            return info?.id
        }

    // Blocks until the push token is available; any failure yields null.
    override val pushToken: String?
        get() {
            try {
                // Tasks.await has no timeout here, and catching Exception also covers a failed
                // task and an interrupted wait.
                return Tasks.await(FirebaseMessaging.getInstance().token)
            } catch (e: Exception) {
                return null
            }
        }

    override val timeZoneId: String
        get() = TimeZone.getDefault().id

    override val hasFlash: Boolean
        get() = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)

    override val hasCamera: Boolean
        get() = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)

}
