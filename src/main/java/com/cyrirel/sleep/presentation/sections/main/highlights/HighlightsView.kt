/*
 * Contract between the highlights screen and its presenter. Methods ending in Stream expose user
 * and lifecycle events as RxJava Observables for the presenter to subscribe to. The other methods
 * are commands the presenter calls to render the calendar, show popups, toasts and unlock prompts,
 * request the recording permission, open other screens and share a file.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm
import com.cyrirel.sleep.ui.base.MvpView
import io.reactivex.Observable
import org.threeten.bp.LocalDate
import java.io.File

interface HighlightsView : MvpView {
    fun showRecordDeletedPopup()
    fun storagePeriodStream(): Observable<Int>
    fun returnFromPaywallStream(): Observable<Unit>
    fun requestRecordingPermission()
    fun calendarClickStream(): Observable<Unit>
    fun itemClickStream(): Observable<VoiceItemVm.RecordVm>
    fun renderCalendar(state: CalendarState)
    fun gadgetClickStream(): Observable<Unit>
    fun visibilityStream(): Observable<Boolean>
    fun shareClickStream(): Observable<VoiceItemVm.RecordVm>
    fun deleteStream(): Observable<VoiceItemVm.RecordVm>
    fun changeStorageStream(): Observable<Unit>
    fun seekStream(): Observable<Pair<Int, Long>>
    fun openStorageConfirm(position: Int)
    fun unbindScrollTrackers()
    fun createdStream(): Observable<Unit>
    fun dateSelectedStream(): Observable<LocalDate>
    /**
     * A synchronous query, unlike the streams, so the presenter can check the permission at the
     * moment it needs to decide.
     */
    fun hasRecordPermission(): Boolean
    fun moreClickStream(): Observable<Unit>
    fun openAllRecords(startDate: LocalDate)
    fun setHeartAnimating(isAnimating: Boolean)
    fun showShareUnlock(recordId: Long)
    fun showHeartRateUnlock()
    fun showListenUnlock(recordId: Long)
    fun showStoragePeriodToast(period: Int)
    fun voiceHeaderClickStream(): Observable<Unit>
    fun heartRateCheckClickStream(): Observable<Unit>
    fun shareFile(file: File)
    fun showAllClickStream(): Observable<Unit>
    fun storageDaysStream(): Observable<Int>
    fun dayClickStream(): Observable<Int>
    fun cleanupView()
    fun refreshTab()
}
