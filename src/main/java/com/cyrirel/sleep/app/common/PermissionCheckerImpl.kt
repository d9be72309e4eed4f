package com.cyrirel.sleep.app.common

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.cyrirel.sleep.common.PermissionChecker

/**
 * Voice tracking needs the microphone
 */
class PermissionCheckerImpl(private val context: Context) : PermissionChecker {

    override fun hasPermissions(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
}
