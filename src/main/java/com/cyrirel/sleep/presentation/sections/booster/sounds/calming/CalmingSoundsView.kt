/*
 * Contract for the calming-sounds screen: callers push tab titles, sound state and timer values
 * into the view, and subscribe to its Observable streams for clicks, timer choices, playback
 * changes and close actions.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import com.cyrirel.sleep.ui.base.MvpView
import com.cyrirel.sleep.ui.base.CloseViewAction
import io.reactivex.Observable

interface CalmingSoundsView : MvpView {

    companion object Marker

    fun showCalmingSounds()
    fun updateTabs(titles: List<String>)
    fun updateSoundState(soundId: Long, isPlaying: Boolean)

    fun playerStates(): Observable<CloseViewAction>

    fun playingChanges(): Observable<Boolean>
    fun releasePlayer()

    fun setSleepTimer(timer: Long)
    fun timerSelections(): Observable<Long>
    fun openSleepTimer()

    fun playClicks(): Observable<Unit>
    fun favoriteClicks(): Observable<Unit>
    fun backClicks(): Observable<Unit>
    fun close()

}
