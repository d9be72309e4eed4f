package com.cyrirel.sleep.booster

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.cyrirel.sleep.R
import com.cyrirel.sleep.Start
import com.cyrirel.sleep.common.SleepBoosterPreferences
import com.cyrirel.sleep.presentation.sections.booster.BoosterActivity
import com.cyrirel.sleep.presentation.sections.booster.breathing.BreathingMode
import com.cyrirel.sleep.presentation.sections.booster.breathing.BreathingSettingsActivity
import com.cyrirel.sleep.presentation.sections.booster.breathing.BreathingSettingsItem
import com.cyrirel.sleep.presentation.sections.booster.customize.CustomizeActivity
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterIntents
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterService
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState
import com.cyrirel.sleep.presentation.sections.booster.service.StepTimer
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.CalmingSoundSource
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.CalmingSoundsActivity
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.CalmingSoundVM
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.MeditationSource
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.MeditationsActivity
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.MeditationListItem
import com.cyrirel.sleep.presentation.sections.main.MainActivity
import com.cyrirel.sleep.presentation.sections.main.MainState
import com.cyrirel.sleep.presentation.sections.main.MainView
import com.cyrirel.sleep.meditation.models.MeditationSoundLevel
import com.cyrirel.sleep.ritual.Navigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowChoreographer

// The night booster, each from its screen as the program joins it
@RunWith(RobolectricTestRunner::class)
class BoosterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val preferences = SleepBoosterPreferences(app)

    @Before
    fun onboardedUser() {
        Night.onboard()
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /** The night session's service, started as the booster screen starts it (BoosterIntents' start command), runs until [done]. */
    private fun nightSession(done: (BoosterServiceState.Active) -> Boolean): ServiceController<BoosterService> {
        val service = Robolectric.buildService(BoosterService::class.java, BoosterIntents.createStartIntent(app)).create().startCommand(0, 1)
        Night.run(15_000) { (service.get().boosterServiceManager.stateStream.blockingFirst() as? BoosterServiceState.Active)?.let(done) == true }
        return service
    }

    private fun state(service: ServiceController<BoosterService>) =
        service.get().boosterServiceManager.stateStream.blockingFirst() as BoosterServiceState.Active

    // The Sleep tab's ritual card: Start begins the night in the booster, which follows the breathing step
    @Test
    fun sleepTabStartOpensTheBooster() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO) // the night records the voice (on by default)
        ShadowChoreographer.setPaused(true) // the Start button pulses for as long as the tab is shown
        val main = Start.open(MainActivity.createIntent(app, MainState.IdleState)) as MainActivity
        main.selectTab(MainView.Tab.RITUAL)
        Night.run(2_000)

        main.findViewById<View>(R.id.ritualStartButton).performClick()
        val booster = Start.nextScreen(5_000)!!
        assertEquals(BoosterActivity::class.java.name, booster.component?.className)

        // the night session's service runs; the host's part: the booster screen's bindService reaches it
        val service = nightSession { it.isPlaying && it.step is StepTimer.Breathing }
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BoosterService::class.java), service.get().onBind(BoosterIntents.createIntent(app)))
        val screen = Start.open(booster)
        Night.run(20_000) { screen.findViewById<View>(R.id.tvExhale).scaleX == 1.2f } // inhale, hold, then the exhale's end
        assertEquals(1.2f, screen.findViewById<View>(R.id.tvExhale).scaleX)

        // the app swiped away from the recent tasks stops the service, which ends the night's ritual session
        assertEquals(0, Night.count("RitualSession", "duration IS NOT NULL"))
        service.get().onTaskRemoved(Intent())
        Night.run(5_000) { Night.count("RitualSession", "duration IS NOT NULL") == 1 }
        assertEquals(1, Night.count("RitualSession", "duration IS NOT NULL"))
    }

    @Test
    fun customizeSwitchesAreSaved() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Start.open(Intent(app, CustomizeActivity::class.java))
        Night.run(3_000)
        assertFalse(preferences.calmingVisibility)

        activity.findViewById<View>(R.id.cbCalming).performClick()
        activity.findViewById<View>(R.id.btnSave).performClick()
        Night.run(5_000) { activity.isFinishing }

        assertTrue(preferences.calmingVisibility)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun voiceTrackingWithoutMicrophoneAsksForItInsteadOfSaving() {
        val activity = Start.open(Intent(app, CustomizeActivity::class.java))
        Night.run(3_000)

        activity.findViewById<View>(R.id.cbVoice).performClick()
        activity.findViewById<View>(R.id.btnSave).performClick()
        Night.run(1_000)

        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
        assertFalse(activity.isFinishing)
    }

    private fun calmingItems(activity: CalmingSoundsActivity): List<CalmingSoundVM.Item> {
        val router = activity.router
        Night.run(10_000) { router.stateSubject.value?.soundTabs?.isNotEmpty() == true }
        return router.stateSubject.value!!.soundTabs.flatMap { it.items }.filterIsInstance<CalmingSoundVM.Item>()
    }

    @Test
    fun calmingSoundIsChosenForTheNight() {
        val activity = Start.open(CalmingSoundsActivity.createIntent(app, CalmingSoundSource.MAIN)) as CalmingSoundsActivity
        val items = calmingItems(activity)
        assertTrue(items.any { it.id == 404L && !it.isLocked }) // the bundled list or, once synced, the server's

        activity.router.idSubject.onNext(404L)
        Night.run(5_000) { Night.query("SELECT sleep_melody FROM User") { it.moveToFirst(); it.getLong(0) } == 404L }

        assertEquals(404L, Night.query("SELECT sleep_melody FROM User") { it.moveToFirst(); it.getLong(0) })
    }

    @Test
    fun premiumSoundIsLockedForAFreeUser() {
        Night.online(app)
        val activity = Start.open(CalmingSoundsActivity.createIntent(app, CalmingSoundSource.MAIN)) as CalmingSoundsActivity
        val items = calmingItems(activity).associateBy { it.id }
        assertTrue(items.getValue(403L).isLocked)
        assertFalse(items.getValue(401L).isLocked)
        val before = Night.query("SELECT sleep_melody FROM User") { it.moveToFirst(); it.getLong(0) }

        activity.router.idSubject.onNext(403L)
        Night.run(2_000)

        assertEquals(before, Night.query("SELECT sleep_melody FROM User") { it.moveToFirst(); it.getLong(0) })
        assertTrue(activity.supportFragmentManager.fragments.any { it.javaClass.simpleName == "UnlockSoundsDialog" })
    }

    @Test
    fun meditationIsChosenWithItsNarrator() {
        val activity = Start.open(MeditationsActivity.createIntent(app, MeditationSource.MAIN)) as MeditationsActivity
        val router = activity.router
        Night.run(10_000) { router.state.value?.tabs?.isNotEmpty() == true }
        fun meditation201() = router.state.value!!.tabs.flatMap { it.items }
            .flatMap { if (it is MeditationListItem.SoundCategory) it.sounds else listOf(it) }
            .filterIsInstance<MeditationListItem.SoundItem>().first { it.sound.key.id == 201L }
        val item = meditation201()

        router.narratorSelections.onNext(item.sound.key to MeditationSoundLevel.SECOND)
        router.soundKeyClicks.onNext(item.sound.key)
        Night.run(5_000) { Night.count("CurrentMeditation", "meditationId=201") == 1 }

        assertEquals(2, Night.query("SELECT narratorId FROM CurrentMeditation") { it.moveToFirst(); it.getInt(0) })
        assertEquals(2, Night.query("SELECT narratorId FROM MeditationNarrator WHERE meditationId=201") { it.moveToFirst(); it.getInt(0) })

        // the chosen meditation's like button (what its list row hands on)
        router.itemClicks.onNext(meditation201().also { assertTrue(it.isChecked) })
        Night.run(5_000) { Night.count("FavoriteMeditation", "id=201") == 1 }
        assertEquals(1, Night.count("FavoriteMeditation", "id=201"))
    }

    @Test
    fun breathingSettingsAreSaved() {
        val activity = Start.open(Intent(app, BreathingSettingsActivity::class.java).putExtra("source", BreathingMode.SecondMode)) as BreathingSettingsActivity
        Night.run(5_000) { activity.presenter.state.value != null }
        val other = activity.presenter.state.value!!.items.filterIsInstance<BreathingSettingsItem.ConfigItem>().first { !it.selected }

        // what the list's adapter does when an item is tapped
        @Suppress("UNCHECKED_CAST")
        (activity.observeItemClicks() as io.reactivex.subjects.Subject<BreathingSettingsItem.ConfigItem>).onNext(other)
        Night.run(3_000) { Night.count("BreathingSettings", "configId=${other.id}") > 0 }

        assertEquals(1, Night.count("BreathingSettings", "configId=${other.id}"))
    }

    @Test
    fun nightSessionRunsItsStepsAndStops() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val service = nightSession { it.isPlaying }
        val running = state(service)
        // the steps switched on by default: breathing, then the meditation
        assertEquals(listOf(Navigation.Back, Navigation.Forward), running.stepConfigList)
        assertTrue(running.step is StepTimer.Breathing)

        service.get().onStartCommand(BoosterIntents.createStopIntent(app), 0, 2)
        Night.run(2_000)

        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }

    @Test
    fun calmingSoundTimerStopsPlayback() {
        // the night is the calming sound alone
        preferences.breathingVisibility = false
        preferences.meditationVisibility = false
        preferences.calmingVisibility = true
        val service = nightSession { it.isPlaying }
        assertTrue(state(service).step is StepTimer.Sound)

        // the calming screen's sleep timer, handed to the running session (BoosterPlayer.seekTo)
        service.get().boosterServiceManager.updateCalmingDuration(2_000)
        Night.run(15_000) { !state(service).isPlaying }

        assertFalse(state(service).isPlaying)
    }

    @Test
    fun voiceIsRecordedDuringTheNight() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Microphone.loud(app)
        val service = nightSession { it.isPlaying }
        // paused at night (the screen's or the notification's pause): the voice is tracked
        service.get().boosterServiceManager.pauseService()
        Night.run(3_000)

        service.get().onStartCommand(BoosterIntents.createStopIntent(app), 0, 2)
        Night.run(10_000) { Night.count("VoiceRecord") > 0 }

        val (file, histogram) = Night.query("SELECT file, histogram_levels FROM VoiceRecord") { it.moveToFirst(); it.getString(0) to it.getString(1) }
        assertTrue(java.io.File(file).exists())
        assertTrue(histogram, histogram.isNotEmpty())
    }
}
