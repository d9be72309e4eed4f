package com.cyrirel.sleep.presentation.sections.main.ritual

import m.a.a
import java.lang.ref.WeakReference

internal class RitualPermissionRequest(target: RitualFragment) : a {

    private val fragmentRef: WeakReference<RitualFragment> = WeakReference(target)

    override fun a() {
        fragmentRef.get()?.requestPermissions(
            audioPermissionsNames(),
            5
        )
    }

}
