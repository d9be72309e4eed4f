package com.cyrirel.sleep.alarms

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.cyrirel.sleep.R
import com.cyrirel.sleep.Start
import com.cyrirel.sleep.alarm.AlarmType
import com.cyrirel.sleep.alarms.Alarms.alarmClock
import com.cyrirel.sleep.alarms.Alarms.alarmIntent
import com.cyrirel.sleep.alarms.Alarms.db
import com.cyrirel.sleep.alarms.Alarms.next
import com.cyrirel.sleep.alarms.Alarms.run
import com.cyrirel.sleep.common.SleepBoosterPreferences
import com.cyrirel.sleep.di.screens.PickAlarmMelodySource
import com.cyrirel.sleep.presentation.sections.main.MainActivity
import com.cyrirel.sleep.presentation.sections.main.MainState
import com.cyrirel.sleep.presentation.sections.main.MainView
import com.cyrirel.sleep.presentation.sections.main.alarms.AlarmsFragment
import com.cyrirel.sleep.presentation.sections.main.setalarm.SetAlarmActivity
import com.cyrirel.sleep.presentation.sections.morning.alarm.receivers.BootReceiver
import com.cyrirel.sleep.presentation.sections.morning.alarm.service.AlarmReceiver
import com.cyrirel.sleep.presentation.sections.morning.alarm.service.AlarmService
import com.cyrirel.sleep.presentation.sections.morning.alarm.ui.AlarmActivity
import com.cyrirel.sleep.presentation.sections.morning.quality.MorningActivity
import com.cyrirel.sleep.presentation.sections.selectmelody.activity.SelectMelodyActivity
import com.cyrirel.sleep.presentation.sections.subscription.simple.SubscriptionActivity
import com.cyrirel.sleep.presentation.utils.view.SilentCheckbox
import com.cyrirel.sleep.presentation.utils.view.SilentSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowChoreographer
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit

// Alarms: set, pick a melody, list/switch/delete, ring/dismiss/snooze, reboot, smart alarm, the alarm job.
@RunWith(RobolectricTestRunner::class)
class AlarmsTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun openSetAlarm(id: Long?, type: AlarmType = AlarmType.SIMPLE): SetAlarmActivity =
        (Start.open(SetAlarmActivity.newIntent(id, type, app)) as SetAlarmActivity).also {
            run(1_000)
            while (shadowOf(app).nextStartedActivity != null) Unit // what opened before it
        }

    private fun SetAlarmActivity.pick(time: LocalTime) =
        (findViewById<ViewGroup>(R.id.timePicker).getChildAt(0) as TimePicker).run { hour = time.hour; minute = time.minute }

    private fun SetAlarmActivity.dayView(day: DayOfWeek): View =
        findViewById<ViewGroup>(R.id.daysView).let { days -> (0 until days.childCount).map(days::getChildAt).first { it.tag == day } }

    private fun SetAlarmActivity.save() {
        findViewById<View>(R.id.btnSave).performClick()
        run(5_000) { isFinishing }
    }

    private fun alarms() = db { it.alarmDao.getAllAlarms() }

    @Test
    fun setAlarm() {
        Alarms.onboard()
        val time = LocalTime.now().plusMinutes(3).truncatedTo(ChronoUnit.MINUTES)

        openSetAlarm(null).apply { pick(time); save() }

        val alarm = alarms().single { it.id != 1L }
        assertEquals(time, alarm.time)
        assertTrue(alarm.enabled)
        // no day picked: the alarm rings once, at the next time its time comes round
        assertEquals(next(time), alarm.oneTimeAlarm)
        assertEquals(next(time), alarmClock())
        assertEquals(alarm.id, alarmIntent()!!.getLongExtra("alarmId", -1))
    }

    @Test
    fun weeklyAlarmRingsOnThePickedDay() {
        Alarms.onboard()
        val day = LocalDate.now().plusDays(2).dayOfWeek
        val weekdays = db { it.alarmDao.getAllAlarms() }.single().days

        openSetAlarm(1).apply {
            (weekdays - day).forEach { dayView(it).performClick() }
            if (day !in weekdays) dayView(day).performClick()
            save()
        }

        val alarm = alarms().single()
        assertEquals(listOf(day), alarm.days)
        assertEquals(LocalDate.now().plusDays(2).atTime(alarm.time), alarmClock())
    }

    @Test
    fun pickMelody() {
        Alarms.onboard()
        val setAlarm = openSetAlarm(1)
        setAlarm.findViewById<View>(R.id.simple).findViewById<View>(R.id.alarmMelodyContainer).performClick()
        val pickIntent = generateSequence { Start.nextScreen(3_000) }.first { it.component!!.className == SelectMelodyActivity::class.java.name }

        val picker = Start.open(pickIntent)
        run(2_000)
        repeat(3) { picker.findViewById<View>(R.id.ivNext).performClick() } // Sunrise -> Morning Birds (free)
        picker.findViewById<View>(R.id.btnSelect).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        shadowOf(setAlarm).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        run(1_000)
        setAlarm.save()

        assertEquals(4L, alarms().single().melody)
    }

    @Test
    fun premiumMelodyIsLockedForAFreeUser() {
        Alarms.onboard()
        val picker = Start.open(SelectMelodyActivity.createIntent(openSetAlarm(1), 1L, PickAlarmMelodySource.MAIN))
        run(2_000)
        picker.findViewById<View>(R.id.ivNext).performClick() // Forest Stream, a premium melody
        while (shadowOf(app).nextStartedActivity != null) Unit // what opened before (the paywall opens at once, below)
        picker.findViewById<View>(R.id.btnSelect).performClick()

        assertEquals(SubscriptionActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertFalse(picker.isFinishing)
    }

    private fun openAlarmsTab(): AlarmsFragment {
        ShadowChoreographer.setPaused(true) // the Sleep tab's start button pulses for as long as the main screen is shown
        val main = Start.open(MainActivity.createIntent(app, MainState.IdleState)) as MainActivity
        main.selectTab(MainView.Tab.AlARM)
        run(2_000)
        return main.supportFragmentManager.fragments.filterIsInstance<AlarmsFragment>().single()
    }

    private fun AlarmsFragment.rows(): List<View> = requireView().findViewById<RecyclerView>(R.id.alarmsList).let { list ->
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 3000)
        (0 until list.childCount).map(list::getChildAt)
    }

    @Test
    fun listSwitchAndDeleteAlarms() {
        Alarms.onboard()
        openSetAlarm(null).apply { pick(LocalTime.now().plusMinutes(3).truncatedTo(ChronoUnit.MINUTES)); save() }

        // the alarm that rings first is deleted: the next one is armed
        val first = alarmIntent()!!.getLongExtra("alarmId", -1)
        val next = alarms().single { it.id != first }
        openSetAlarm(first).apply { findViewById<View>(R.id.btnDelete).performClick(); run(3_000) { isFinishing } }
        assertEquals(listOf(next.id), alarms().map { it.id })
        assertEquals(next.id, alarmIntent()!!.getLongExtra("alarmId", -1))

        val tab = openAlarmsTab()
        assertEquals(2, tab.rows().size) // the ritual alarm, then the simple alarm
        tab.rows()[1].findViewById<SilentSwitch>(R.id.switchAlarm).performClick()
        run(3_000) { alarmClock() == null }
        assertFalse(alarms().single().enabled)
        assertNull(alarmClock())
    }

    /** The alarm the system alarm clock holds goes off: AlarmService starts as its PendingIntent says. */
    private fun ring() = Robolectric.buildService(AlarmService::class.java, alarmIntent()!!).create().startCommand(0, 1).apply {
        run(5_000) { shadowOf(get()).lastForegroundNotification != null }
    }

    private fun assertTheMorningOpensAndTheAlarmStops(service: ServiceController<AlarmService>) {
        run(2_000)
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(opened.toString(), MorningActivity::class.java.name in opened)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }

    @Test
    fun ringAndDismiss() {
        Alarms.onboard()
        val service = ring()
        val notification = shadowOf(service.get()).lastForegroundNotification
        assertNotNull(notification)
        val alarmScreen = shadowOf(notification.fullScreenIntent).savedIntent
        assertEquals(AlarmActivity::class.java.name, alarmScreen.component!!.className)

        val screen = Start.open(alarmScreen)
        run(1_000)
        screen.findViewById<View>(R.id.btnStop).performClick()
        val dismiss = generateSequence { shadowOf(app).nextStartedService }.first { it.action == "awake" }
        service.get().onStartCommand(dismiss, 0, 2)
        assertTheMorningOpensAndTheAlarmStops(service)
    }

    @Test
    fun stopFromTheNotification() {
        Alarms.onboard()
        val service = ring()
        run(2_000) // it rings a while
        val stop = shadowOf(service.get()).lastForegroundNotification.actions.single().actionIntent
        service.get().onStartCommand(shadowOf(stop).savedIntent, 0, 2)
        assertTheMorningOpensAndTheAlarmStops(service)
    }

    @Test
    fun snoozeRingsAgain() {
        Alarms.onboard()
        // the snooze PendingIntent (AlarmPendingIntents.snoozeIntent) is a broadcast to AlarmReceiver
        app.sendBroadcast(Intent(app, AlarmReceiver::class.java))
        run(3_000) { shadowOf(app).peekNextStartedService() != null }
        val started = shadowOf(app).nextStartedService
        assertEquals(AlarmService::class.java.name, started.component!!.className)
        assertEquals("start", started.action)
    }

    @Test
    fun rebootReArmsTheAlarms() {
        Alarms.onboard()
        val clock = alarmClock()
        Alarms.clearAlarmClock()

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, BootReceiver::class.java))
        run(3_000) { alarmClock() != null }

        assertEquals(clock, alarmClock())
    }

    @Test
    fun smartAlarmToggle() {
        Alarms.onboard()
        openSetAlarm(1, AlarmType.RITUAL).apply {
            findViewById<SilentCheckbox>(R.id.switchSmartAlarm).performClick()
            save()
        }
        assertFalse(db { it.alarmDao.getRitualAlarms() }.single().smartEnabled)
    }

    @Test
    fun smartAlarmWakesAtTheEndOfASleepCycle() {
        Alarms.onboard()
        val ritual = db { it.alarmDao.getRitualAlarms() }.single()
        val alarm = next(ritual.time)
        // a night session started 15 min + 4 cycles of 90 min + 20 min before the alarm: wake 20 min early
        val start = alarm.minusMinutes(15 + 4 * 90 + 20)
        SleepBoosterPreferences(app).boosterTime = start.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() // as BoostSleepUseCase saves it

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, BootReceiver::class.java))
        run(3_000) { db { it.alarmDao.getRitualAlarms() }.single().triggerTime != null }

        assertEquals(alarm.minusMinutes(20), db { it.alarmDao.getRitualAlarms() }.single().triggerTime)
        assertEquals(alarm.minusMinutes(20), alarmClock())
    }

    @Test
    fun setAlarmWorker() {
        Alarms.startWorkManager()
        Alarms.onboard()
        openSetAlarm(1).save()
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("SetAlarmWorker").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        val armed = alarmClock()
        Alarms.clearAlarmClock()

        // its 12 hours have passed: WorkManager runs the worker, which re-arms the alarm
        WorkManagerImpl.getInstance(app).startWork(work.id.toString())
        run(5_000) { WorkManager.getInstance(app).getWorkInfoById(work.id).get().state.isFinished }

        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(work.id).get().state)
        assertEquals(armed, alarmClock())
    }
}
