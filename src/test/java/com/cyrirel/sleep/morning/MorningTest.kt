package com.cyrirel.sleep.morning

import android.view.ViewGroup
import com.cyrirel.sleep.AndroidHostApp
import com.cyrirel.sleep.R
import com.cyrirel.sleep.Start
import com.cyrirel.sleep.alarm.AlarmType
import com.cyrirel.sleep.presentation.sections.morning.quality.MorningActivity
import com.cyrirel.sleep.presentation.sections.morning.quality.QualitySource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class MorningTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun idle(times: Int = 20) = repeat(times) { Thread.sleep(50); ShadowLooper.idleMainLooper() }

    @Test
    fun sleepQualityReport() {
        Timber.plant(object : Timber.Tree() { override fun log(p: Int, t: String?, m: String, e: Throwable?) { println("TIMBER $m"); e?.printStackTrace(System.out) } })
        val activity = Start.open(MorningActivity.createIntent(app, QualitySource.AlarmSource(AlarmType.SIMPLE, 1, false)))
        idle()
        val sent = AndroidHostApp.backend.sleepQualities().size
        activity.findViewById<ViewGroup>(R.id.qualityItems).getChildAt(2).performClick()
        idle()
        println("QUALITIES " + AndroidHostApp.backend.sleepQualities())
        assertEquals(sent + 1, AndroidHostApp.backend.sleepQualities().size)
        assertEquals(3L, AndroidHostApp.backend.sleepQualities().last().get("type").asLong)
    }
}
