/*
 * Marks a type that exposes a Long id, as SoundTabResponse does.
 */
package com.cyrirel.sleep.rest.models.sound

interface Identifiable {
    val id: Long
}
