package com.cyrirel.sleep.highlights

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.Start
import com.cyrirel.sleep.common.SleepBoosterPreferences
import com.cyrirel.sleep.presentation.sections.main.MainActivity
import com.cyrirel.sleep.presentation.sections.main.MainState
import com.cyrirel.sleep.presentation.sections.main.MainView
import com.cyrirel.sleep.presentation.sections.main.highlights.HighlightsFragment
import com.cyrirel.sleep.presentation.sections.main.highlights.HighlightsState
import com.cyrirel.sleep.presentation.sections.main.highlights.HrHighlightsState
import com.cyrirel.sleep.presentation.sections.main.highlights.SleepSummary
import com.cyrirel.sleep.presentation.sections.main.highlights.VoiceHighlightsState
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.DeleteRecordsDialog
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceStorageConfirmFragment
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceStorageOptionsFragment
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.all.VoiceRecordsActivity
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.all.VoiceState
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.rewarded.UnlockDialog
import com.cyrirel.sleep.presentation.sections.main.trends.TrendsFragment
import app.analysis.HeartRateMonitor
import app.analysis.ImageFeatures
import com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure.HeartRateActivity
import com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure.HeartResultActivity
import com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure.MeasureState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.WeekFields
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.sin

// The daily highlights, the night's voice records and the trends, on MainActivity, from the rows the app stored
@RunWith(RobolectricTestRunner::class)
class HighlightsTest {

    private val application = RuntimeEnvironment.getApplication()

    private fun run(ms: Long = 2_000) = repeat((ms / 50).toInt()) { Thread.sleep(50); ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }

    private fun openMain(tab: MainView.Tab): MainActivity {
        val activity = Start.open(MainActivity.createIntent(application, MainState.IdleState)) as MainActivity
        activity.selectTab(tab)
        run()
        return activity
    }

    private fun highlights(activity: MainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<HighlightsFragment>().single()

    private fun View.find(vararg ids: Int): View = ids.fold(this) { view, id -> view.findViewById(id) }

    private fun RecyclerView.items(): List<View> = (0 until childCount).map { getChildAt(it) }

    /** Opens the night's voice records as the highlights tab does (its "show all" link). */
    private fun openVoiceRecords(): VoiceRecordsActivity {
        val main = openMain(MainView.Tab.HIGHLIGHTS)
        highlights(main).requireView().find(R.id.voiceView, R.id.voiceContent, R.id.showAll).performClick()
        val records = Start.open(Start.nextScreen(2_000)!!) as VoiceRecordsActivity
        run()
        return records
    }

    private fun recordViews(activity: VoiceRecordsActivity) =
        activity.findViewById<RecyclerView>(R.id.recyclerView).items().filter { it.findViewById<View>(R.id.ivMore) != null }

    @Test
    fun dailyHighlights() {
        val night = Night(application).camera().user().sleep().heartRate(64)
        night.voice()

        val state = highlights(openMain(MainView.Tab.HIGHLIGHTS)).presenter.stateSubject.value as HighlightsState.ContentState

        assertEquals(night.date, state.calendarState.selectedDate.first)
        val sleep = state.sleepHighlightsState as SleepSummary.ContentSummary
        assertEquals(night.at(night.date, 23), sleep.fallAsleep)
        assertEquals(night.at(night.date.plusDays(1), 7), sleep.wokeUp)
        assertEquals(Duration.ofHours(8), sleep.sleepDuration)
        val voice = state.voiceHighlightsState as VoiceHighlightsState.ContentState
        assertEquals(1, voice.periods.values.sumOf { it.records.size })
        assertEquals(64, (state.hrHighlightsState as HrHighlightsState.HrContent).data.latest!!.bpm)
    }

    @Test
    fun dayWithoutDataShowsTheEmptyState() {
        Night(application).camera().user()

        val state = highlights(openMain(MainView.Tab.HIGHLIGHTS)).presenter.stateSubject.value

        assertTrue(state is HighlightsState.DemoState)
        assertEquals(HrHighlightsState.HrEmpty, state!!.hrHighlightsState)
    }

    @Test
    fun voiceRecords() {
        val night = Night(application).camera().user().sleep()
        val files = listOf(night.voice(night.at(night.date, 23, 30)), night.voice(night.at(night.date.plusDays(1), 2, 10)))
        val activity = openVoiceRecords()
        assertEquals(2, (activity.presenter.stateSubject.value as VoiceState.Content).periods.size)

        recordViews(activity).first().findViewById<View>(R.id.ivMore).performClick()
        shadowOf(application).latestPopupWindow.contentView.findViewById<View>(R.id.btnDelete).performClick()
        run(500)
        activity.supportFragmentManager.fragments.filterIsInstance<DeleteRecordsDialog>().single()
            .requireView().findViewById<View>(R.id.deleteButton).performClick()
        run()

        val kept = night.offMain { night.database.voiceRecordDao.observeUnsentRecords().blockingGet() }.single().file
        assertEquals(listOf(kept), files.filter { it.exists() }.map { it.absolutePath })
        assertEquals(1, (activity.presenter.stateSubject.value as VoiceState.Content).periods.size)
    }

    @Test
    fun storagePeriodRemovesOlderRecords() {
        val night = Night(application).camera().user()
        val recent = night.voice(night.at(night.date, 23, 30))
        val old = night.voice(night.at(night.date.minusDays(10), 23, 30))
        val activity = openVoiceRecords()

        activity.findViewById<RecyclerView>(R.id.recyclerView).items()
            .mapNotNull { it.findViewById<View>(R.id.tvChange) }.single().performClick()
        run(500)
        val options = activity.supportFragmentManager.fragments.filterIsInstance<VoiceStorageOptionsFragment>().single()
        (options.requireView().findViewById<ViewGroup>(R.id.optionsContainer)).getChildAt(1).performClick() // 7 days
        run(500)
        activity.supportFragmentManager.fragments.filterIsInstance<VoiceStorageConfirmFragment>().single()
            .requireView().findViewById<View>(R.id.btnYes).performClick()
        run()

        assertEquals(7, SleepBoosterPreferences(application).voiceRecordsLifeDays)
        assertFalse(old.exists())
        assertTrue(recent.exists())
        assertEquals(1, night.offMain { night.database.voiceRecordDao.countNotDeletedBefore(LocalDateTime.now()) })
    }

    @Test
    fun freeUserIsOfferedTheUnlockForARecord() {
        val night = Night(application).camera().user()
        night.voice()
        val activity = openVoiceRecords()

        recordViews(activity).first().findViewById<View>(R.id.ivPlayPause).performClick()
        run(500)

        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<UnlockDialog>().size)
    }

    @Test
    fun trends() {
        val locale = Locale.getDefault()
        val weekStart = LocalDate.now().with(WeekFields.of(locale).dayOfWeek(), 1)
        Night(application, weekStart).camera().user().sleep()

        val activity = openMain(MainView.Tab.TRENDS)
        val state = activity.supportFragmentManager.fragments.filterIsInstance<TrendsFragment>().single().presenter.stateSubject.value!!

        assertEquals(weekStart, state.startDate)
        assertFalse(state.showNoDataLabel)
        assertEquals(1, state.numberOfNightsTracked)
        assertEquals(listOf(8f), state.sleepDuration.filterNotNull().filter { it > 0 })
    }

    /**
     * The host has no camera (CameraX finds none and the screen gives up on it): the frames the camera would hand the
     * app's analysis (HeartRateMonitor, as the activity set it up with its listeners) come from here, a fingertip
     * over the flash whose brightness pulses at [bpm] beats a minute, then a lifted finger.
     */
    private fun measure(bpm: Int, fingerMs: Long, liftedMs: Long): HeartRateActivity {
        ShadowChoreographer.setPaused(true) // the screen's guide and pulse animations run for as long as it is shown
        val main = openMain(MainView.Tab.HIGHLIGHTS)
        main.openHeartRate()
        val activity = Start.open(Start.nextScreen(2_000)!!) as HeartRateActivity
        val monitor = HeartRateActivity::class.java.getDeclaredField("heartRateMonitor").apply { isAccessible = true }.get(activity)!!
        val analyse = HeartRateMonitor::class.java.getDeclaredMethod("processFeatures", ImageFeatures::class.java).apply { isAccessible = true }
        val start = System.nanoTime()
        var last = start
        while (true) {
            Thread.sleep(30) // a camera's frame rate; the screen's main looper runs every 150 ms
            val now = System.nanoTime()
            if (now - last > 150_000_000) {
                ShadowLooper.idleMainLooper(now - last, TimeUnit.NANOSECONDS)
                last = now
            }
            val ms = (System.nanoTime() - start) / 1_000_000 // the analysis reads the wall clock: the frame is of this moment
            if (ms > fingerMs + liftedMs || shadowOf(application).peekNextStartedActivity() != null) break
            val frame = if (ms < fingerMs) {
                val luma = 120f + 12f * sin(2 * PI * ms * bpm / 60_000).toFloat()
                ImageFeatures(luma, luma + 100f, luma - 30f, 10f)
            } else ImageFeatures(30f, 30f, 30f, 30f)
            analyse.invoke(monitor, frame)
        }
        return activity
    }

    private fun storedHeartRates(night: Night) = night.offMain { night.database.heartRateDao.getLatestResults().blockingFirst() }

    @Test
    fun heartRateMeasure() {
        val night = Night(application).camera()

        measure(bpm = 72, fingerMs = 90_000, liftedMs = 0) // until the result shows: about 22 s of measuring

        val result = Start.nextScreen(2_000)!!
        assertEquals(HeartResultActivity::class.java.name, result.component!!.className)
        val stored = storedHeartRates(night).single().bpm
        assertEquals(stored, result.getIntExtra("bpm", -1))
        assertTrue("bpm $stored", stored in 64..80)
    }

    @Test
    fun liftedFingerGivesNoResult() {
        val night = Night(application).camera()

        val activity = measure(bpm = 72, fingerMs = 9_000, liftedMs = 16_000)

        assertEquals(null, shadowOf(application).nextStartedActivity)
        assertEquals(emptyList<Any>(), storedHeartRates(night))
        assertTrue(activity.presenter.stateSubject.value is MeasureState.PlaceFingerState)
    }
}
