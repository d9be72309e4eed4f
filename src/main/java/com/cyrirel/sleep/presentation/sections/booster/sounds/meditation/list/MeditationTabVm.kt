/*
 * Holds one tab's title and the list rows it shows.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list

data class MeditationTabVm(val title: String, val items: List<MeditationListItem>)
