/*
 * Pauses a playing booster while the picker is open and resumes it when the user leaves by back or
 * by picking a melody. bindView reads the booster's first state only once. Only an active, playing
 * state pauses the booster and sets the resume flag, which both exit paths check. The state
 * subscription is disposed on detach.
 */
package com.cyrirel.sleep.presentation.sections.selectmelody.activity

import com.cyrirel.sleep.ui.base.BasePresenter
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class SelectMelodyPresenter @Inject constructor(private val boosterConnection: BoosterPlayer) : BasePresenter<SelectMelodyView>() {

    private var subscription: Disposable? = null
    /**
     * Only bindView sets this to true, after it has paused playback, so leaving does not start a
     * booster that was idle.
     */
    private var shouldResume = false

    private fun resumePlayback() {
        if (shouldResume) {
            boosterConnection.play()
        }
    }

    override fun detachView() {
        subscription?.dispose()
        super.detachView()
    }

    fun closeScreen() {
        resumePlayback()
        view?.close()
    }

    fun selectMelody(id: Long) {
        resumePlayback()
        view?.returnSelectedMelody(id)
    }

    fun setShouldResume(resume: Boolean) {
        shouldResume = resume
    }

    fun bindView(view: SelectMelodyView) {
        super.attachView(view)
        // pause a playing booster while a melody is being chosen; it resumes when the screen is left
        subscription = boosterConnection.getState()
                .take(1)
                .doOnNext {
                    if (it is BoosterServiceState.Active && it.isPlaying) {
                        boosterConnection.pause()
                        setShouldResume(true)
                    }
                }
                .subscribe()
    }
}
