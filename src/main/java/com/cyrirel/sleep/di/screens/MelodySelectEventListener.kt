/*
 * Host-side receiver for picker events; the fragment reaches it by casting its activity.
 */
package com.cyrirel.sleep.di.screens

interface MelodySelectEventListener {

    fun dispatchEvent(event: MelodySelectEvent)
}
