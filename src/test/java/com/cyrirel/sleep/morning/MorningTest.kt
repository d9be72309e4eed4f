package com.cyrirel.sleep.morning

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import com.cyrirel.sleep.AndroidHostApp
import com.cyrirel.sleep.R
import com.cyrirel.sleep.Start
import com.cyrirel.sleep.alarm.AlarmType
import com.cyrirel.sleep.common.SleepBoosterPreferences
import com.cyrirel.sleep.database.AppDatabase
import com.cyrirel.sleep.database.provider.DatabaseProvider
import com.cyrirel.sleep.database.sessionlog.ListenedMeditationEntity
import com.cyrirel.sleep.database.sessionlog.RitualSessionEntity
import com.cyrirel.sleep.device.DeviceInfo
import com.cyrirel.sleep.presentation.sections.morning.animation.analytics.SoundFeedbackFragment
import com.cyrirel.sleep.presentation.sections.morning.inspiration.InspirationFragment
import com.cyrirel.sleep.presentation.sections.morning.quality.MorningActivity
import com.cyrirel.sleep.presentation.sections.morning.quality.QualitySource
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingActivity
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingEvent
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.OffsetDateTime

/** The morning after the night: quality rating, sound feedback, inspiration quote. */
@RunWith(RobolectricTestRunner::class)
class MorningTest {

    private val app = RuntimeEnvironment.getApplication()
    private val preferences = SleepBoosterPreferences(app)

    /** Runs the main looper (background work goes on) for about [ms] milliseconds, or until [done]. */
    private fun run(ms: Long = 3_000, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end && !done()) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    /** The app's database file, used off the main thread as Room wants. */
    private fun <T : Any> database(block: (AppDatabase) -> T): T = Single.fromCallable {
        val db = DatabaseProvider(7).createDatabase(app, DeviceInfo(app, preferences), preferences)
        try { block(db) } finally { db.close() }
    }.subscribeOn(Schedulers.io()).blockingGet()

    /** The morning screen as [source] opens it, once its presenter has loaded, with the night rated [quality]. */
    private fun rateNight(source: QualitySource, quality: Int = 2): MorningActivity {
        val activity = Start.open(MorningActivity.createIntent(app, source)) as MorningActivity
        run(5_000) { activity.presenter.rateSoundsSubject.hasValue() }
        activity.findViewById<ViewGroup>(R.id.qualityItems).getChildAt(quality).performClick()
        run(5_000) { activity.isFinishing || activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.view != null }
        return activity
    }

    private fun quotes() = app.resources.openRawResource(R.raw.inspiration_quotes).bufferedReader().use { JSONArray(it.readText()) }
        .let { json -> (0 until json.length()).map { json.getJSONObject(it).getString("text") } }

    private fun shownQuote(activity: MorningActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as InspirationFragment)
            .requireView().findViewById<TextView>(R.id.tvInspirationQuoteText).text.toString()

    @Test
    fun sleepQualityReport() {
        val sent = AndroidHostApp.backend.sleepQualities().size
        val activity = rateNight(QualitySource.AlarmSource(AlarmType.SIMPLE, 1, false), quality = 2)
        run(5_000) { AndroidHostApp.backend.sleepQualities().size > sent }

        assertEquals(listOf(3L), AndroidHostApp.backend.sleepQualities().drop(sent).map { it.get("type").asLong })
        // a plain alarm (no ritual that night) ends the morning with the rating; a free user had the ad slot
        assertTrue(activity.isFinishing)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.adContainer).visibility)
    }

    private fun count(table: String) =
        database { db -> db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { c -> c.moveToFirst(); c.getInt(0) } }

    @Test
    fun soundFeedback() {
        // a user who went through onboarding (its last step saves the user, alarms and breathing settings) ...
        val onboarding = Start.open(Intent(app, OnboardingActivity::class.java)) as OnboardingActivity
        onboarding.presenter.dispatch(OnboardingEvent.ClickEvent.SubscriptionContinueClick)
        run(10_000) { count("User") > 0 && count("BreathingSettings") > 0 }
        // ... and the night as the booster leaves it: a ritual session and the meditation listened in it
        val night = 1_765_000_000_000L
        database {
            it.sleepRecordDao.insertRitualSession(RitualSessionEntity(night, OffsetDateTime.now().minusHours(8), null))
            it.ritualDao.insertListenedMeditation(ListenedMeditationEntity(night, 201, "meditation", "Anna"))
        }
        val activity = rateNight(QualitySource.UnknownSource)
        val feedback = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as SoundFeedbackFragment

        feedback.requireView().findViewById<GridLayout>(R.id.rateGrid).getChildAt(4).performClick()
        run(5_000) { count("RatedMeditation") > 0 }

        val rated = database { db -> db.openHelper.readableDatabase.query("SELECT rate FROM RatedMeditation").use { c -> c.moveToFirst(); c.getInt(0) } }
        assertEquals(4, rated)
    }

    @Test
    fun inspirationQuote() {
        // FileProvider keeps the roots it read in a static cache; each test here has its own app folders
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        val activity = rateNight(QualitySource.DefaultSource)

        assertEquals(quotes()[0], shownQuote(activity))
        assertEquals(1, preferences.inspirationIndex)

        activity.findViewById<View>(R.id.layoutShare).performClick()
        run(10_000) { shadowOf(app).peekNextStartedActivity() != null }
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        val image = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // the quote drawn as an image, handed out through the app's FileProvider
        assertEquals(app.getString(R.string.file_provider_authority), image.authority)
        assertTrue(java.io.File(app.cacheDir, "images/image.png").length() > 0)
    }

    @Test
    fun inspirationQuotesFollowOneAnotherAndWrap() {
        val quotes = quotes()
        preferences.inspirationIndex = quotes.size - 1
        val activity = rateNight(QualitySource.DefaultSource)
        val last = shownQuote(activity)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as InspirationFragment
        fragment.presenter.loadQuote()

        assertEquals(quotes.last(), last)
        assertEquals(quotes.first(), shownQuote(activity))
        assertNotEquals(last, shownQuote(activity))
    }
}
