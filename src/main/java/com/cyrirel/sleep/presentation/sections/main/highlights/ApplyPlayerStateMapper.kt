/*
 * Applies one player state, fixed at construction, to every highlights state that passes through,
 * by calling withPlayerState on it.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.audio.model.PlayerState
import io.reactivex.functions.Function

internal class ApplyPlayerStateMapper(
    private val playerState: PlayerState
) : Function<HighlightsState, HighlightsState> {
    override fun apply(it: HighlightsState): HighlightsState {
        return it.withPlayerState(playerState)
    }
}
