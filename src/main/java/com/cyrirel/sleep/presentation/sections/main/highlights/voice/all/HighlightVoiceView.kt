/*
 * Defines the contract between the voice-highlights screen and its presenter. The screen exposes
 * user actions and player events as RxJava Observables for the presenter to subscribe to. The
 * presenter drives the screen back through plain command methods such as showPosition,
 * selectRecord, deleteRecord, openPaywall and shareFile.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice.all

import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm
import com.cyrirel.sleep.presentation.sections.subscription.simple.SubscriptionSource
import com.cyrirel.sleep.ui.base.MvpView
import io.reactivex.Observable
import java.io.File

interface HighlightVoiceView : MvpView {

    fun errorStream(): Observable<Int>

    fun loadingStream(): Observable<Unit>

    fun playStream(): Observable<Unit>

    fun resumeStream(): Observable<Unit>

    fun nextStream(): Observable<Unit>

    fun previousStream(): Observable<Unit>

    fun closeStream(): Observable<Unit>

    fun shareStream(): Observable<Unit>

    /**
     * Each record stream emits the RecordVm the user acted on, so the presenter receives the
     * record itself rather than an index.
     */
    fun recordLeftStream(): Observable<VoiceItemVm.RecordVm>

    fun recordRightStream(): Observable<VoiceItemVm.RecordVm>

    fun recordTapStream(): Observable<VoiceItemVm.RecordVm>

    /**
     * Takes the SubscriptionSource so the paywall knows which entry point opened it.
     */
    fun openPaywall(source: SubscriptionSource)

    fun retryStream(): Observable<Unit>

    fun progressStream(): Observable<Pair<Int, Long>>

    fun daysSelectedStream(): Observable<Int>

    fun showPosition(position: Int)

    fun showDuration(duration: Int)

    fun isPlayingStream(): Observable<Boolean>

    fun selectRecord(periodId: Long)

    fun deleteRecord(periodId: Long)
    fun onBackClicked()
    fun shareFile(file: File)
}
