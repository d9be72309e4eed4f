/*
 * Updates the view's sound state from the data's timer value and always passes false as the second
 * argument.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import com.cyrirel.sleep.ritual.CalmingSoundData
import io.reactivex.functions.Consumer

internal class SoundDataConsumer(private val view: CalmingSoundsView) : Consumer<CalmingSoundData> {
    override fun accept(data: CalmingSoundData) {
        view.updateSoundState(data.timer, false)
    }

}
