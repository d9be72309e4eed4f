/*
 * Customize screen for the sleep ritual. Checkboxes and rows of the reminder-settings section are
 * exposed as Rx streams to the injected presenter, and methods such as render, the open*
 * navigators, close and requestRecordingPermission let it drive the screen. onCreate binds the
 * views, injects, registers lifecycle observers and attaches the presenter before emitting the
 * create and ready signals. Results from child screens come back through onActivityResult as
 * settings-changed or alarm-set events, and a granted record-audio permission is merged into the
 * save stream.
 */
package com.cyrirel.sleep.presentation.sections.booster.customize

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.cyrirel.sleep.R
import com.cyrirel.sleep.alarm.AlarmType
import com.cyrirel.sleep.binding.ActivityCustomizeBinding
import com.cyrirel.sleep.binding.ReminderSettingsBinding
import com.cyrirel.sleep.common.ConnectivityChecker
import com.cyrirel.sleep.core.LocaleResolver
import com.cyrirel.sleep.di.module.BoostServiceModule
import com.cyrirel.sleep.di.module.BoosterCustomizeModule
import com.cyrirel.sleep.presentation.sections.booster.breathing.BreathingMode
import com.cyrirel.sleep.presentation.sections.booster.breathing.BreathingSettingsActivity
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.CalmingSoundSource
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.CalmingSoundsActivity
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.MeditationSource
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.MeditationsActivity
import com.cyrirel.sleep.presentation.sections.main.ritual.VoicePopupFragment
import com.cyrirel.sleep.presentation.sections.main.setalarm.SetAlarmActivity
import com.cyrirel.sleep.presentation.utils.view.ConnectivityPopup
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.ui.base.showAllowingStateLoss
import com.cyrirel.sleep.ui.util.rxClick
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import permissions.dispatcher.PermissionRequest

class CustomizeActivity : BaseActivity(), BoosterCustomizeView {

    private lateinit var binding: ActivityCustomizeBinding
    /**
     * Binding for the first child of the ritualSteps container, giving access to the checkboxes
     * and rows inside it.
     */
    private lateinit var ritualSteps: ReminderSettingsBinding

    @Inject
    lateinit var presenter: BoosterPresenter2
    @Inject
    internal lateinit var serviceConnection: BoosterPlayer
    @Inject
    lateinit var analytics: LocaleResolver

    /**
     * These subjects relay one-shot Activity events; a PublishSubject delivers only to observers
     * already subscribed when it emits, so anything emitted before a subscription exists is lost.
     */
    private val startSubject = PublishSubject.create<Unit>()
    private val backSubject = PublishSubject.create<Unit>()
    private val readySubject = PublishSubject.create<Unit>()
    private val permissionEnabledSubject = PublishSubject.create<Unit>()
    private val settingsChangedSubject = PublishSubject.create<Unit>()
    private val alarmSetSubject = PublishSubject.create<Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomizeBinding.inflate(layoutInflater)
        // binding must be inflated first, because getChildAt(0) expects the ritualSteps container
        // to already hold its child view.
        ritualSteps = ReminderSettingsBinding.bind(binding.ritualSteps.getChildAt(0))
        setContentView(binding.root)

        // Injection has to run before presenter and serviceConnection are touched below, or the
        // lateinit fields throw.
        appComponent
            .getCustomizeInjector(BoosterCustomizeModule(), BoostServiceModule(this))
            .injectCustomize(this)

        ConnectivityChecker(this).isConnected()

        // As a lifecycle observer, serviceConnection receives this Activity's lifecycle callbacks
        // without explicit calls here.
        lifecycle.addObserver(serviceConnection)
        lifecycle.addObserver(ConnectivityPopup(this, binding.title))
        // attachView comes before the two emissions so that any subscription the presenter makes
        // while attaching sees the create and ready events.
        presenter.attachView(this)
        startSubject.onNext(Unit)
        readySubject.onNext(Unit)
    }

    override fun onDestroy() {
        // Detach first, so the presenter lets go of this view before the Activity is torn down.
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * super is not called, so back never finishes the screen by itself; what happens is decided by
     * whoever observes observeBackPressed.
     */
    override fun onBackPressed() {
        backSubject.onNext(Unit)
    }

    override fun observeBackPressed(): Observable<Unit> {
        return backSubject
    }

    override fun observeVoiceChecked(): Observable<Boolean> {
        // skipInitialValue drops the current state that checkedChanges emits on subscribe, so only
        // later toggles, including programmatic ones, are delivered.
        return RxCompoundButton.checkedChanges(ritualSteps.cbVoice).skipInitialValue()
    }

    override fun observeCalmingChecked(): Observable<Boolean> {
        return RxCompoundButton.checkedChanges(ritualSteps.cbCalming).skipInitialValue()
    }

    override fun observeAlarmChecked(): Observable<Boolean> {
        return RxCompoundButton.checkedChanges(ritualSteps.cbAlarm).skipInitialValue()
    }

    override fun observeMeditationChecked(): Observable<Boolean> {
        // cbBreathing feeds this meditation stream, while cbMeditation feeds observeSwitchChecked
        // below.
        return RxCompoundButton.checkedChanges(ritualSteps.cbBreathing).skipInitialValue()
    }

    override fun observeSaveClicks(): Observable<Unit> {
        // Save taps and a granted record-audio permission share one stream, so a grant arrives
        // exactly like a save press.
        return binding.btnSave.rxClick().mergeWith(permissionEnabledSubject)
    }

    override fun openCalmingSounds() {
        startActivityForResult(
            CalmingSoundsActivity.createIntent(
                this,
                CalmingSoundSource.CUSTOMIZATION
            ),
            REQUEST_CODE_CALMING
        )
        // Each child screen slides in from the bottom while this one stays; finish plays the
        // reverse with exit_to_bottom.
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
    }

    override fun openBreathingSettings() {
        // Opened in SecondMode; whatever it returns is reported as a settings change under
        // REQUEST_CODE_BREATHING.
        startActivityForResult(BreathingSettingsActivity.createIntent(this, BreathingMode.SecondMode), REQUEST_CODE_BREATHING)
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
    }

    override fun openMeditations() {
        startActivityForResult(
            MeditationsActivity.createIntent(this, MeditationSource.CUSTOMIZATION),
            REQUEST_CODE_MEDITATIONS
        )
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
    }

    override fun openSetAlarm() {
        // Unlike the other child screens, this one's return is reported as an alarm-set event
        // rather than a settings change.
        startActivityForResult(
                SetAlarmActivity.newIntent(null, AlarmType.RITUAL, this),
                REQUEST_CODE_ALARM
        )
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
    }

    override fun observeAlarmClicks(): Observable<Unit> {
        return ritualSteps.alarm.rxClick()
    }

    override fun observeMeditationClicks(): Observable<Unit> {
        // Meditation, breathing and calming clicks come from the root of an included layout, while
        // alarm and voice are views on the binding itself.
        return ritualSteps.meditation.root.rxClick()
    }

    override fun observeBreathingClicks(): Observable<Unit> {
        return ritualSteps.breathing.root.rxClick()
    }

    override fun observeVoiceClicks(): Observable<Unit> {
        return ritualSteps.voice.rxClick()
    }

    override fun observeCalmingClicks(): Observable<Unit> {
        return ritualSteps.calming.root.rxClick()
    }

    override fun observeCloseClicks(): Observable<Unit> {
        return binding.close.rxClick()
    }

    override fun render(state: CustomizeState) {
        when (state) {
            is CustomizeState.Loaded -> {
                // The save button is enabled exactly when state.steps.anyEnabled is true.
                binding.ritualSteps.bind(state.steps)
                binding.btnSave.isEnabled = state.steps.anyEnabled
            }
            // Initial leaves the layout as inflated until a Loaded state arrives.
            CustomizeState.Initial -> Unit
        }
    }

    override fun close() {
        finish()
    }

    override fun finish() {
        // Applying the exit animation here makes every closing path, close() included, slide the
        // screen down.
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.exit_to_bottom)
    }

    override fun observeCreate(): Observable<Unit> {
        return startSubject
    }

    override fun observeReady(): Observable<Unit> {
        return readySubject
    }


    override fun observeSettingsChanges(): Observable<Unit> {
        return settingsChangedSubject
    }

    override fun observeAlarmSetEvents(): Observable<Unit> {
        return alarmSetSubject
    }

    override fun observeSwitchChecked(): Observable<Boolean> {
        return RxCompoundButton.checkedChanges(ritualSteps.cbMeditation).skipInitialValue()
    }

    override fun showBreathingDialog() {
        // The breathing dialog reuses VoicePopupFragment.
        val popup = VoicePopupFragment.newInstance()
        popup.showAllowingStateLoss(supportFragmentManager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // resultCode and data are ignored, so any return from a child screen, a cancel included,
        // emits an event; unknown request codes emit nothing.
        when (requestCode) {
            REQUEST_CODE_CALMING -> {
                settingsChangedSubject.onNext(Unit)
            }
            REQUEST_CODE_BREATHING -> {
                settingsChangedSubject.onNext(Unit)
            }
            REQUEST_CODE_MEDITATIONS -> {
                settingsChangedSubject.onNext(Unit)
            }
            REQUEST_CODE_ALARM -> {
                alarmSetSubject.onNext(Unit)
            }
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Forwards to the two-argument extension in CustomizePermissions, which handles request
        // code 0.
        onRequestPermissionsResult(requestCode, grantResults)
    }


    override fun requestRecordingPermission() {
        // Reports a grant at once if audio recording is already allowed, otherwise asks the system
        // for it.
        requestRecordingPermissionWithPermissionCheck()
    }


    /**
     * Called by the permission extensions; the event flows out through observeSaveClicks.
     */
    fun onRecordingPermissionGranted() {
        permissionEnabledSubject.onNext(Unit)
    }

    fun showPermissionRationale() {
        val popup = BoosterCustomizeDialog.newInstance()
        popup.showAllowingStateLoss(supportFragmentManager)
    }

    fun proceedWithPermission(request: PermissionRequest) {
        // Proceeding immediately shows no rationale first and issues the system prompt again.
        request.proceed()
    }

    companion object {
        /**
         * These codes must stay distinct, since onActivityResult routes on them.
         */
        private const val REQUEST_CODE_CALMING = 101
        private const val REQUEST_CODE_MEDITATIONS = 103
        private const val REQUEST_CODE_ALARM = 104
        private const val REQUEST_CODE_BREATHING = 105

        /**
         * A plain explicit intent with no extras.
         */
        fun newIntent(activity: Activity): Intent {
            return Intent(activity, CustomizeActivity::class.java)
        }
    }

}
