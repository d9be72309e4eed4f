/*
 * Signals from the melody picker to its host: ready, or melody chosen.
 */
package com.cyrirel.sleep.di.screens

sealed class MelodySelectEvent {

    object Ready : MelodySelectEvent()

    data class SelectClick(
        val id: Long
    ) : MelodySelectEvent()
}
