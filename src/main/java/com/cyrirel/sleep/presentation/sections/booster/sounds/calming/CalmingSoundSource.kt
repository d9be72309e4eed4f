/*
 * Where the screen was opened from, carried in the intent extra and reported to analytics.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

enum class CalmingSoundSource {
    MAIN,
    CUSTOMIZATION,
    RITUAL
}
