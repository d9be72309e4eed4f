/*
 * Groups meditation items under one titled tab with an id.
 */
package com.cyrirel.sleep.meditation.models

data class MeditationSoundsTab(
    val id: Long,
    val title: String,
    val items: List<MeditationItem>
)
