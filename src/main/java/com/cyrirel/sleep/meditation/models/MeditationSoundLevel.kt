/*
 * Sound levels with numeric ids, looked up by id.
 */
package com.cyrirel.sleep.meditation.models

enum class MeditationSoundLevel(val id: Int) {
    FIRST(1),
    SECOND(2);

    companion object {
        fun findById(id: Int): MeditationSoundLevel {
            // Throws when no level matches, for example id 3.
            return values().first { it.id == id }
        }
    }
}
