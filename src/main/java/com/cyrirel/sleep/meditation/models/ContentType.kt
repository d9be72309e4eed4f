/*
 * Separates meditations from stories, and together with an id it forms a MeditationKey.
 */
package com.cyrirel.sleep.meditation.models

enum class ContentType {
    MEDITATION, STORY
}
