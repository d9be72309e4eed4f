/*
 * Rationale handle passed to handlePermissionRequest. proceed asks the fragment for the audio
 * permission with request code 5, and cancel does nothing.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class RitualPermissionRequest(target: RitualFragment) : PermissionRequest {

    /**
     * Held weakly so a pending rationale does not keep the fragment alive; proceed does nothing
     * once the fragment has been collected.
     */
    private val fragmentRef: WeakReference<RitualFragment> = WeakReference(target)

    override fun proceed() {
        fragmentRef.get()?.requestPermissions(
            audioPermissionsNames(),
            5
        )
    }

    override fun cancel() {
    }

}
