/*
 * Holds two session counters and a flag for whether interaction happened.
 */
package com.cyrirel.sleep.highlights.model

data class VoiceStoragePane(val sessionsShown: Int,
                            val lastShownSession: Int,
                            val interacted: Boolean)
