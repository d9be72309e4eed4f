package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm
import com.cyrirel.sleep.ui.base.MvpView
import e.c.s
import l.c.a.f
import java.io.File

interface HighlightsView : MvpView {
    fun hideLoader()
    fun highlightClicks(): s<Unit>
    fun shareClicks(): s<Unit>
    fun hideDayDetail()
    fun renderCalendar(calendarState: CalendarState)
    fun upgradeClicks(): s<Unit>
    fun loadMoreClicks(): s<Unit>
    fun setDate(localDate: f)
    fun setPosition(pos: Int)
    fun downloadClicks(): s<Unit>
    fun dayDates(): s<f>
    fun setWindow(eventsLimit: Long)
    fun setVoiceTracking(enabled: Boolean)
    fun positionChanges(): s<Int>
    fun offsetChanges(): s<Int>
    fun recordPlays(): s<VoiceItemVm.RecordVm>
    fun recordDownloads(): s<VoiceItemVm.RecordVm>
    fun recordShares(): s<VoiceItemVm.RecordVm>
    fun recordClicks(): s<Unit>
    fun saveFile(file: File)
    fun tabSelected(): s<Int>
    fun scrollTo(position: Long)
    fun selectTab(position: Int)
    fun toastClicks(): s<Unit>
    fun isReady(): Boolean
    fun hideStorageToast()
    fun dayClicks(): s<Unit>
    fun pageClicks(): s<Unit>
    fun resetScroll()
    fun scrollPositions(): s<Pair<Int, Long>>
    fun sharingEnabled(): s<Boolean>
}
