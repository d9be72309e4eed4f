package com.cyrirel.sleep.presentation.sections.main.ritual

import android.Manifest
import m.a.b_2

private val audioPermissionNames = arrayOf(
    Manifest.permission.RECORD_AUDIO
)

// 5 is the request code of the audio permission request
fun RitualFragment.requestAudioPermissionWithPermissionCheck() {
    val names = audioPermissionsNames()
    if (b_2.b(requireActivity(), *names)) {
        emitPermissionEnabled()
    } else if (b_2.e(this, *names)) {
        handlePermissionRequest(RitualPermissionRequest(this))
    } else {
        requestPermissions(
            names,
            5
        )
    }
}

fun RitualFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == 5) {
        if (b_2.f(*grantResults)) {
            emitPermissionEnabled()
        } else {
            if (!b_2.e(this, *audioPermissionNames)) {
                showCustomizeSheet()
            }
        }
    }
}

fun audioPermissionsNames(): Array<String> {
    return audioPermissionNames
}
