/*
 * Supplies a fresh AudioWriter for each loud stretch of recording.
 */
package com.cyrirel.sleep.presentation.sections.booster.audio

interface AudioWriterFactory {

    fun create(): AudioWriter

}
