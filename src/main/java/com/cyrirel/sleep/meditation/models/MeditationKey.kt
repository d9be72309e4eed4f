/*
 * Identifies content by id and ContentType together, so the same id under two types stays
 * distinct.
 */
package com.cyrirel.sleep.meditation.models

data class MeditationKey(
    val id: Long,
    val type: ContentType
)
