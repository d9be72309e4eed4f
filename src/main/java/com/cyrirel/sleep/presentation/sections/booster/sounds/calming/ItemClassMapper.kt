/*
 * Maps each PlayerState to its runtime class, so two states of the same subtype map to equal
 * values.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import com.cyrirel.sleep.audio.model.PlayerState
import io.reactivex.functions.Function

internal object ItemClassMapper : Function<PlayerState, Class<PlayerState>> {
    override fun apply(t: PlayerState): Class<PlayerState> =
        t.javaClass
}
