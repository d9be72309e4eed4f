/*
 * Lists the places the meditations screen can be opened from.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation

enum class MeditationSource {
    MAIN,
    CUSTOMIZATION,
    RITUAL
}
