package com.cyrirel.sleep.settings

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.FragmentActivity
import com.cyrirel.sleep.AndroidHostApp
import com.cyrirel.sleep.R
import com.cyrirel.sleep.Start
import com.cyrirel.sleep.alarms.Alarms
import com.cyrirel.sleep.api.Problem
import com.cyrirel.sleep.api.SaveUserRequest
import com.cyrirel.sleep.booster.Night
import com.cyrirel.sleep.common.SleepBoosterPreferences
import com.cyrirel.sleep.database.AppDatabase
import com.cyrirel.sleep.database.alarm.RitualAlarmEntity
import com.cyrirel.sleep.database.dao2.AgreementEntity
import com.cyrirel.sleep.database.dao2.UserEntity
import com.cyrirel.sleep.database.provider.DatabaseProvider
import com.cyrirel.sleep.device.DeviceInfo
import com.cyrirel.sleep.di.flow.ProblemsFragment
import com.cyrirel.sleep.mapper.UserMapperImpl
import com.cyrirel.sleep.presentation.sections.booster.BoosterActivity
import com.cyrirel.sleep.presentation.sections.debug.DebugActivity
import com.cyrirel.sleep.presentation.sections.main.MainActivity
import com.cyrirel.sleep.presentation.sections.main.MainView
import com.cyrirel.sleep.presentation.sections.morning.alarm.service.AlarmService
import com.cyrirel.sleep.presentation.sections.problems.settings.ProblemsSettingsActivity
import com.cyrirel.sleep.presentation.sections.schedule.settings.ScheduleSettingsActivity
import com.cyrirel.sleep.presentation.sections.settings.feedback.FeedbackRootActivity
import com.cyrirel.sleep.presentation.sections.settings.feedback.FeedbackState
import com.cyrirel.sleep.presentation.sections.settings.feedback.FeedbackThanksActivity
import com.cyrirel.sleep.presentation.sections.settings.feedback.RateFragment
import com.cyrirel.sleep.presentation.sections.settings.feedback.directrate.DirectRateActivity
import com.cyrirel.sleep.presentation.sections.settings.feedback.message.WriteFeedbackActivity
import com.cyrirel.sleep.presentation.sections.settings.main.SettingsActivity
import com.cyrirel.sleep.presentation.sections.settings.main.SettingsEvent
import com.cyrirel.sleep.presentation.sections.splash.SplashActivity
import com.cyrirel.sleep.presentation.sections.survey.SurveyPopupActivity
import com.cyrirel.sleep.stats.InAppReviewState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import java.util.concurrent.TimeUnit

// Settings hub, sleep schedule, sleep problems, feedback and rating, survey
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val preferences = SleepBoosterPreferences(app)
    private val surveyPrefs = app.getSharedPreferences("SurveyPreference", 0)

    private fun <T : Any> offMain(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    private fun <T> database(block: (AppDatabase) -> T): T {
        val db = DatabaseProvider(7).createDatabase(app, DeviceInfo(app, preferences), preferences)
        return try { block(db) } finally { db.close() }
    }

    /** A user who finished the onboarding (terms accepted, schedule 23:00-07:00, the ritual alarm), as the onboarding stores it. */
    private fun userFinishedOnboarding(problems: List<Problem> = emptyList()) {
        val request = SaveUserRequest(true, problems, LocalTime.of(23, 0), LocalTime.of(7, 0), null, OffsetDateTime.now())
        val user = UserMapperImpl(DatabaseProvider(7).createTimeFormatter()).mapFromSave(request, null)
        database {
            offMain {
                it.userDao.insertAgreement(AgreementEntity(time = 1_700_000_000))
                it.userDao.replaceUser(user)
                it.alarmDao.insertRitualAlarm(RitualAlarmEntity(1, LocalTime.of(7, 0), true, true, 1, null))
            }
        }
    }

    private fun storedUser(): UserEntity = database { db -> offMain { db.userDao.getUserMaybe().blockingGet()!! } }

    private fun idle(times: Int = 10) = repeat(times) { Thread.sleep(50); ShadowLooper.idleMainLooper() }

    private fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) idle(1)
        return done()
    }

    private fun openSettings(): Activity = Start.open(SettingsActivity.newIntent(app, SettingsEvent.Dismiss)).also { idle() }

    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()

    private fun nextScreen(): Intent = Start.nextScreen(5_000)!!

    @Test
    fun settingsHub() {
        userFinishedOnboarding()
        val settings = openSettings()

        assertEquals("11:00 PM – 07:00 AM", settings.findViewById<TextView>(R.id.tvTime).text.toString())
        assertEquals(app.getString(R.string.log_in), settings.findViewById<TextView>(R.id.tvLogin).text.toString())
        settings.click(R.id.switchBreathingGuide)
        assertFalse(SleepBoosterPreferences(app).breathingVoiceEnabled)
        settings.click(R.id.tvProblems)
        assertEquals(ProblemsSettingsActivity::class.java.name, nextScreen().component!!.className)
        repeat(8) { settings.click(R.id.tvDebugTrigger) }
        assertEquals(DebugActivity::class.java.name, nextScreen().component!!.className)
    }

    @Test
    fun legalLinksOpenThePolicies() {
        openSettings().click(R.id.tvLegal)
        val legal = Start.open(nextScreen())
        legal.click(R.id.tvTerms)
        assertEquals("https://policies.example/info/terms.html", nextScreen().dataString)
        legal.click(R.id.tvPrivacy)
        assertEquals("https://policies.example/info/privacy-policy.html", nextScreen().dataString)
    }

    @Test
    fun debugPanelShowsAndChangesItsValues() {
        userFinishedOnboarding()
        preferences.boosterSessions = 5
        val debug = Start.open(Intent(app, DebugActivity::class.java)) as DebugActivity
        idle()
        fun value(id: Int) = debug.findViewById<View>(id)!!.findViewById<TextView>(R.id.tvValue).text.toString()
        assertEquals("5", value(R.id.viewDebugStatus))
        assertEquals("0", value(R.id.viewDebugSetting))
        assertTrue(waitFor { value(R.id.tvUser).contains("bedTime=23:00") })

        debug.presenter.onIntSettingChanged(42)

        assertEquals(42, SleepBoosterPreferences(app).inspirationIndex)
        assertEquals("42", value(R.id.viewDebugSetting))
    }

    @Test
    fun sleepSchedule() {
        userFinishedOnboarding()
        openSettings().click(R.id.llSchedule)
        val schedule = Start.open(nextScreen())
        assertTrue(schedule is ScheduleSettingsActivity)
        idle()
        val pickers = schedule.findViewById<View>(R.id.timePicker) as android.view.ViewGroup
        (pickers.getChildAt(0) as TimePicker).apply { hour = 22; minute = 30 }
        (pickers.getChildAt(1) as TimePicker).apply { hour = 6; minute = 30 }

        schedule.click(R.id.btnNext)

        assertTrue(waitFor { schedule.isFinishing })
        val user = storedUser()
        assertEquals("22:30" to "06:30", user.bedTime to user.wakeTime)
        assertTrue(waitFor { AndroidHostApp.backend.users().any { it.get("bed_time")?.asString == "22:30" && it.get("wake_time")?.asString == "06:30" } })
    }

    @Test
    fun sleepProblems() {
        userFinishedOnboarding(listOf(Problem.FallAsleepFaster))
        val problems = Start.open(Intent(app, ProblemsSettingsActivity::class.java)) as FragmentActivity
        idle()
        val fragment = problems.supportFragmentManager.findFragmentById(R.id.container) as ProblemsFragment
        fragment.presenter.toggleProblem(Problem.TrackSnore)

        problems.click(R.id.btnNext)

        assertTrue(waitFor { problems.isFinishing })
        assertEquals(listOf(5, 7), storedUser().problems.sorted())
    }

    @Test
    fun feedbackIsWrittenAsAnEmail() {
        userFinishedOnboarding()
        openSettings().click(R.id.tvFeedback)
        val root = Start.open(nextScreen())
        idle()
        root.click(R.id.feedbackText)
        val writeIntent = nextScreen()
        assertEquals(WriteFeedbackActivity::class.java.name, writeIntent.component!!.className)

        val controller = Robolectric.buildActivity(WriteFeedbackActivity::class.java, writeIntent).setup()
        val write = controller.get()
        write.findViewById<EditText>(R.id.etMessage).setText("The alarm is too quiet")
        write.click(R.id.btnSend)
        idle()
        val email = nextScreen()
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertTrue(email.dataString!!.startsWith("mailto:support@cyrirel.com"))
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("The alarm is too quiet"))

        controller.pause().resume()
        assertEquals(FeedbackThanksActivity::class.java.name, nextScreen().component!!.className)
    }

    @Test
    fun feedbackRatingFromTheSmartPromptIsRemembered() {
        val root = Start.open(Intent(app, FeedbackRootActivity::class.java).putExtra("source", FeedbackState.SmartFeedback(3))) as FragmentActivity
        idle()
        root.click(R.id.likeButton)
        idle()
        assertTrue(root.supportFragmentManager.findFragmentById(R.id.container) is RateFragment)

        root.click(R.id.rateButton)

        assertEquals(FeedbackThanksActivity::class.java.name, nextScreen().component!!.className)
        assertTrue(app.getSharedPreferences("SleepBoosterPreference", 0).getBoolean("feedback_left", false))
    }

    @Test
    fun directRatePromptCountsSkipsAndRemembersFeedback() {
        val later = Start.open(Intent(app, DirectRateActivity::class.java))
        later.click(R.id.tvLater)
        assertTrue(later.isFinishing)
        assertEquals(1, SleepBoosterPreferences(app).directRateSkipCount)

        Start.open(Intent(app, DirectRateActivity::class.java)).click(R.id.btnOk)
        assertTrue(app.getSharedPreferences("SleepBoosterPreference", 0).getBoolean("feedback_left", false))
    }

    @Test
    fun inAppReviewIsOfferedOnSuitableRitualsNotYetHandled() {
        val longRitual = TimeUnit.MINUTES.toMillis(20)
        assertTrue(InAppReviewState(longRitual, 4, 1).reviewEligible)
        assertFalse(InAppReviewState(longRitual, 4, 4).reviewEligible)
        assertFalse(InAppReviewState(longRitual, 5, 4).reviewEligible)
        assertFalse(InAppReviewState(TimeUnit.MINUTES.toMillis(10), 4, 1).reviewEligible)
    }

    /** The next screen of class [screen] that the app starts (others, such as the paywall it offers, may open meanwhile). */
    private fun started(screen: Class<*>): Intent {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) Start.nextScreen(1_000)?.takeIf { it.component?.className == screen.name }?.let { return it }
        throw AssertionError("${screen.simpleName} did not open")
    }

    // The survey item shows once the user started the app three times (the splash) and began the night ritual three
    // times (the Sleep tab's Start; each night ends with the morning alarm stopped), with the remote flag on
    @Test
    fun surveyItemAppearsAfterTheCountedSessions() {
        Night.onboard() // as the onboarding saves it, with the night's settings the Sleep tab reads
        while (shadowOf(app).nextStartedActivity != null) continue
        Night.online(app)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO) // the night records the voice (on by default)
        FirebaseRemoteConfig.getInstance().setRemoteValue("andr_survey_2_19_0", "true")
        try {
            repeat(3) { night ->
                val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java)).setup()
                val mainIntent = started(MainActivity::class.java)
                splash.pause().stop().destroy()
                if (night == 2) assertEquals(View.GONE, openSettings().findViewById<View>(R.id.tvSurvey).visibility) // 3 starts, 2 rituals
                ShadowChoreographer.setPaused(true) // the Sleep tab's Start button pulses for as long as the main screen is shown
                val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup()
                main.get().selectTab(MainView.Tab.RITUAL)
                Night.run(2_000)
                main.get().click(R.id.ritualStartButton)
                started(BoosterActivity::class.java)
                main.pause().stop().destroy()
                ShadowChoreographer.setPaused(false)
                // the morning: the alarm rings and the user stops it
                val alarm = Robolectric.buildService(AlarmService::class.java, Alarms.alarmIntent()!!).create().startCommand(0, 1)
                Night.run(5_000) { shadowOf(alarm.get()).lastForegroundNotification != null }
                Start.open(shadowOf(shadowOf(alarm.get()).lastForegroundNotification.fullScreenIntent).savedIntent).also { Night.run(1_000) }.click(R.id.btnStop)
                alarm.get().onStartCommand(generateSequence { shadowOf(app).nextStartedService }.first { it.action == "awake" }, 0, 2)
                Night.run(5_000) { preferences.boosterTime == 0L }
            }
            val settings = openSettings()
            assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.tvSurvey).visibility)

            settings.click(R.id.tvSurvey)
            assertTrue(waitFor { surveyPrefs.getBoolean("surveyShown", false) })
        } finally {
            ShadowChoreographer.setPaused(false)
            FirebaseRemoteConfig.getInstance().setRemoteValue("andr_survey_2_19_0", null)
        }
    }

    @Test
    fun surveyPopupCountsSkips() {
        val popup = Start.open(Intent(app, SurveyPopupActivity::class.java))
        popup.click(R.id.btnLater)
        assertTrue(popup.isFinishing)
        assertEquals(1, surveyPrefs.getInt("skipCount", 0))
    }
}
