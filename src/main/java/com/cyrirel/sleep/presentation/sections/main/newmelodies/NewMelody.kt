/*
 * One melody's title, subtitle and cover image URL for the popup.
 */
package com.cyrirel.sleep.presentation.sections.main.newmelodies

data class NewMelody(
    val title: String,
    val subtitle: String,
    val image: String
)
