package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm
import com.cyrirel.sleep.ui.base.MvpView
import io.reactivex.Observable
import org.threeten.bp.LocalDate
import java.io.File

interface HighlightsView : MvpView {
    fun hideLoader()
    fun highlightClicks(): Observable<Unit>
    fun shareClicks(): Observable<Unit>
    fun hideDayDetail()
    fun renderCalendar(calendarState: CalendarState)
    fun upgradeClicks(): Observable<Unit>
    fun loadMoreClicks(): Observable<Unit>
    fun setDate(localDate: LocalDate)
    fun setPosition(pos: Int)
    fun downloadClicks(): Observable<Unit>
    fun dayDates(): Observable<LocalDate>
    fun setWindow(eventsLimit: Long)
    fun setVoiceTracking(enabled: Boolean)
    fun positionChanges(): Observable<Int>
    fun offsetChanges(): Observable<Int>
    fun recordPlays(): Observable<VoiceItemVm.RecordVm>
    fun recordDownloads(): Observable<VoiceItemVm.RecordVm>
    fun recordShares(): Observable<VoiceItemVm.RecordVm>
    fun recordClicks(): Observable<Unit>
    fun saveFile(file: File)
    fun tabSelected(): Observable<Int>
    fun scrollTo(position: Long)
    fun selectTab(position: Int)
    fun toastClicks(): Observable<Unit>
    fun isReady(): Boolean
    fun hideStorageToast()
    fun dayClicks(): Observable<Unit>
    fun pageClicks(): Observable<Unit>
    fun resetScroll()
    fun scrollPositions(): Observable<Pair<Int, Long>>
    fun sharingEnabled(): Observable<Boolean>
}
