/*
 * Consumer that passes each received list of strings to the view as its sound tags.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation

import io.reactivex.functions.Consumer

internal class MeditationListConsumer(
    private val view: MeditationsView
) : Consumer<List<String>> {
    override fun accept(list: List<String>) {
        view.showSoundTags(list)
    }
}
