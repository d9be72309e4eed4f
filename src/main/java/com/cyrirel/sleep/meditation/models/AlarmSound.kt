/*
 * Describes one alarm sound: its id, audio, preview and image URLs, its title and its premium
 * flag.
 */
package com.cyrirel.sleep.meditation.models

data class AlarmSound(
    val id: Long,
    val url: String,
    val previewUrl: String,
    val title: String,
    val imageUrl: String,
    val isPremium: Boolean
)
