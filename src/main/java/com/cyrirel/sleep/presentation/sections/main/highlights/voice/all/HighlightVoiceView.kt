package com.cyrirel.sleep.presentation.sections.main.highlights.voice.all

import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm
import com.cyrirel.sleep.presentation.sections.subscription.simple.SubscriptionSource
import com.cyrirel.sleep.ui.base.MvpView
import e.c.s
import java.io.File

interface HighlightVoiceView : MvpView {

    fun errorStream(): s<Int>

    fun loadingStream(): s<Unit>

    fun playStream(): s<Unit>

    fun resumeStream(): s<Unit>

    fun nextStream(): s<Unit>

    fun previousStream(): s<Unit>

    fun closeStream(): s<Unit>

    fun shareStream(): s<Unit>

    fun recordLeftStream(): s<VoiceItemVm.RecordVm>

    fun recordRightStream(): s<VoiceItemVm.RecordVm>

    fun recordTapStream(): s<VoiceItemVm.RecordVm>

    fun openPaywall(source: SubscriptionSource)

    fun retryStream(): s<Unit>

    fun progressStream(): s<Pair<Int, Long>>

    fun positionStream(): s<Int>

    fun showPosition(position: Int)

    fun showDuration(duration: Int)

    fun isPlayingStream(): s<Boolean>

    fun selectRecord(periodId: Long)

    fun deleteRecord(periodId: Long)
    fun onBackClicked()
    fun shareFile(file: File)
}
