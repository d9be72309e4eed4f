/*
 * Adds a Long id to SoundResponseItem without extending Identifiable.
 */
package com.cyrirel.sleep.rest.models.sound

interface IdentifiedSoundItem : SoundResponseItem{
    val id: Long
}
