/*
 * Hosts the settings screen as the SettingsView of an injected SettingsPresenter. User input
 * reaches the presenter as Observables: some are built straight from view clicks or switch
 * changes, others from PublishSubjects that dialogs or emitClose push into. The presenter answers
 * through render and the show and open methods, which fill views or open dialogs and other
 * screens. The launch intent must carry a SettingsEvent under the source extra, which feeds the
 * injection module. The observe methods need the layout set and connectivityChecker assigned
 * before they are called, since they look up views with non-null assertions or read that lateinit
 * field.
 */
package com.cyrirel.sleep.presentation.sections.settings.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.api.SignInResult
import com.cyrirel.sleep.common.ConnectivityChecker
import com.cyrirel.sleep.core.LocaleResolver
import com.cyrirel.sleep.device.LocalizedResources
import com.cyrirel.sleep.di.component.SettingsModule
import com.cyrirel.sleep.presentation.sections.auth.AuthActivity
import com.cyrirel.sleep.presentation.sections.auth.LoginSource
import com.cyrirel.sleep.presentation.sections.auth.LogoutDialogFragment
import com.cyrirel.sleep.presentation.sections.booster.customize.BoosterCustomizeDialog
import com.cyrirel.sleep.presentation.sections.debug.DebugActivity
import com.cyrirel.sleep.presentation.sections.howitworks.HowItWorksActivity
import com.cyrirel.sleep.presentation.sections.main.highlights.voiceStoragePeriodText
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceStorageConfirmFragment
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceStorageOptionsFragment
import com.cyrirel.sleep.presentation.sections.problems.settings.ProblemsSettingsActivity
import com.cyrirel.sleep.presentation.sections.schedule.settings.ScheduleSettingsActivity
import com.cyrirel.sleep.presentation.sections.settings.feedback.FeedbackRootActivity
import com.cyrirel.sleep.presentation.sections.settings.feedback.FeedbackState
import com.cyrirel.sleep.presentation.sections.settings.feedback.message.ScreenSource
import com.cyrirel.sleep.presentation.sections.settings.feedback.message.WriteFeedbackActivity
import com.cyrirel.sleep.presentation.sections.settings.legal.LegalActivity
import com.cyrirel.sleep.presentation.sections.settings.subscriptionsfaq.SubscriptionsFaqActivity
import com.cyrirel.sleep.presentation.utils.view.SilentSwitch
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.ui.base.showAllowingStateLoss
import com.cyrirel.sleep.ui.util.isVisible
import com.cyrirel.sleep.ui.util.rxClick
import com.cyrirel.sleep.ui.util.showVisibleOrGone
import com.cyrirel.sleep.ui.util.visible
import com.jalvivo.rxbilling.lifecycle.BillingConnectionManager
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import org.threeten.bp.format.DateTimeFormatter
import com.jalvivo.rxbilling.client.RxBilling

class SettingsActivity : BaseActivity(), SettingsView {

    @Inject
    lateinit var presenter: SettingsPresenter
    @Inject
    lateinit var localeResolver: LocaleResolver
    @Inject
    lateinit var resourcesResolver: LocalizedResources
    @Inject
    lateinit var rxBilling: RxBilling

    /**
     * Created in onCreate and stopped in onDestroy; its state stream backs observeSurveyToggle.
     */
    private lateinit var connectivityChecker: ConnectivityChecker
    /**
     * Holds a 12-hour pattern in the resolved locale, so a bed time of 22:30 renders as 10:30
     * followed by that locale's PM marker.
     */
    private lateinit var formatter: DateTimeFormatter

    /**
     * These subjects emit only to current subscribers, so a value pushed before the presenter
     * subscribes is lost. closeSubject is fed by emitClose and exposed as observeFaqClicks.
     */
    private val closeSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Carries the days picked in the voice storage options dialog.
     */
    private val voiceStorageSubject: PublishSubject<Int> = PublishSubject.create()
    /**
     * Carries the days reported by the confirm dialog that showVoiceStorageDays opens.
     */
    private val daysSubject: PublishSubject<Int> = PublishSubject.create()

    override fun observeFaqClicks(): Observable<Unit> = closeSubject

    /**
     * Exposes the connectivity checker's state stream rather than any view event.
     */
    override fun observeSurveyToggle(): Observable<Boolean> = connectivityChecker.state

    /**
     * skipInitialValue drops the switch's current state on subscribe, so only changes made after
     * subscription are emitted.
     */
    override fun observeBreathingGuideToggle(): Observable<Boolean> =
            RxCompoundButton.checkedChanges(findViewById<SilentSwitch>(ViewIds.switchBreathingGuide)!!).skipInitialValue()

    override fun observeVoiceStorageClicks(): Observable<Int> = voiceStorageSubject

    override fun observeVoiceStorageDays(): Observable<Int> = daysSubject

    override fun observeLogoutClicks(): Observable<Unit> =
            findViewById<TextView>(ViewIds.tvLogin)!!.rxClick()

    override fun openSubscriptions() {
        LogoutDialogFragment.create().showAllowingStateLoss(supportFragmentManager)
    }

    /**
     * Opens the sign-in screen with the settings source and slides it in from the right while this
     * screen stays.
     */
    override fun dismissDialog() {
        startActivity(AuthActivity.createIntent(this, LoginSource.SettingsSource))
        overridePendingTransition(R.anim.enter_from_right, R.anim.stay)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        // The non-null assertion throws if the extra is missing, so launch through newIntent; the
        // source parameterises SettingsModule for injection.
        val source = intent.getParcelableExtra<SettingsEvent>(EXTRA_SOURCE)!!
        appComponent
            .getSettingsInjector(SettingsModule(source))
            .inject(this)

        // Built after inject because it needs the injected localeResolver.
        formatter = DateTimeFormatter.ofPattern("hh:mm a", localeResolver.resolveLocale())

        // Started before attachView so observeSurveyToggle has a live stream to return.
        connectivityChecker = ConnectivityChecker(this)
            .apply { start() }
        setupClickListeners()
        // Registered as a lifecycle observer, so it receives this activity's lifecycle events from
        // here on.
        lifecycle.addObserver(BillingConnectionManager(rxBilling))

        presenter.attachView(this)

        // Both run on every onCreate, including recreation, and only after the view is attached.
        presenter.onSurveyClicked()
        presenter.onRetryClicked()
    }

    override fun onDestroy() {
        connectivityChecker.stop()
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Forwards the request code and grant results to handlePermissionResult after the default
     * handling.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        handlePermissionResult(requestCode, grantResults)
    }


    private fun setupClickListeners() {
        findViewById<ImageView>(ViewIds.ivSettingsBack)!!.setOnClickListener { onBackPressed() }

        // Opened for a result so onActivityResult can call presenter.onRetryClicked when the
        // schedule screen returns.
        findViewById<LinearLayout>(ViewIds.llSchedule)!!.setOnClickListener {
            startActivityForResult(ScheduleSettingsActivity.createIntent(this), REQ_SCHEDULE_SETTINGS)
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        }

        findViewById<TextView>(ViewIds.tvProblems)!!.setOnClickListener {
            startActivity(ProblemsSettingsActivity.createIntent(this))
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        }

        findViewById<TextView>(ViewIds.tvFeedback)!!.setOnClickListener {
            startActivity(FeedbackRootActivity.createIntent(this, FeedbackState.Dismissed))
            overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
        }

        // Notifies the presenter before opening the support message screen.
        findViewById<TextView>(ViewIds.tvSupport)!!.setOnClickListener {
            presenter.onInfoClicked()
            startActivity(WriteFeedbackActivity.createIntent(this, ScreenSource.SupportSource.SUPPORT))
            overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
        }

        findViewById<TextView>(ViewIds.tvSubscriptionsFaq)!!.setOnClickListener {
            startActivity(SubscriptionsFaqActivity.createIntent(this))
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        }

        findViewById<TextView>(ViewIds.tvHowItWorks)!!.setOnClickListener {
            startActivity(HowItWorksActivity.createIntent(this))
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)

        }

        findViewById<TextView>(ViewIds.tvLegal)!!.setOnClickListener {
            startActivity(LegalActivity.newIntent(this))
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        }
    }

    override fun openFaq() {
        // Shows the guided breathing info dialog.
        GuidedBreathingInfoFragment.createInstance().showAllowingStateLoss(supportFragmentManager)
    }

    override fun render(state: SettingsViewState) {
        timber.log.Timber.d("update $state")
        return when (state) {
            is SettingsViewState.Content -> {
                // Both times go through the 12-hour formatter; in an English locale 22:30 and
                // 06:45 become 10:30 PM and 06:45 AM inside the settings_schedule_time string.
                findViewById<TextView>(ViewIds.tvTime)!!.text =
                    getString(R.string.settings_schedule_time, state.bedTime.format(formatter), state.wakeTime.format(formatter))
                findViewById<TextView>(ViewIds.tvSurvey)!!.showVisibleOrGone(state.showSurvey)
                findViewById<TextView>(ViewIds.tvVoiceStorageValue)!!.apply {
                    text = voiceStoragePeriodText(resourcesResolver.resources, state.voiceStorageDays)
                }
                findViewById<SilentSwitch>(ViewIds.switchBreathingGuide)!!.apply {
                    setCheckedSilently(state.breathingGuideEnabled)
                }

                // jumpDrawablesToCurrentState runs only while the switch is hidden, so when it
                // first appears it shows the checked state without playing the toggle animation.
                findViewById<SilentSwitch>(ViewIds.switchBreathingGuide)!!.apply {
                    if (!isVisible) {
                        jumpDrawablesToCurrentState()
                    }
                    visible()
                }

                if (state.loginState is SignInResult.SignedIn) {
                    findViewById<TextView>(ViewIds.tvLogin)!!.text = getString(R.string.log_out)
                } else {
                    findViewById<TextView>(ViewIds.tvLogin)!!.text = getString(R.string.log_in)
                }

                // This block sets the final text and drawables: the sign-in icon at the start in
                // both cases, plus a small arrow at the end only when not signed in.
                if (state.loginState is SignInResult.SignedIn) {
                    findViewById<TextView>(ViewIds.tvLogin)!!.text = getString(R.string.log_out)
                    findViewById<TextView>(ViewIds.tvLogin)!!
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_settings_signin, 0, 0, 0)
                } else {
                    findViewById<TextView>(ViewIds.tvLogin)!!.text = getString(R.string.log_in)
                    findViewById<TextView>(ViewIds.tvLogin)!!
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.ic_settings_signin,
                            0,
                            R.drawable.ic_arrow_light_little,
                            0
                        )
                }
            }
        }
    }

    /**
     * Emits on taps of the breathing info icon.
     */
    override fun observeBedTimeClicks(): Observable<Unit> =
            findViewById<ImageView>(ViewIds.ivBreathingInfo)!!.rxClick()

    /**
     * Emits on taps of the survey row.
     */
    override fun observeWakeTimeClicks(): Observable<Unit> =
            findViewById<TextView>(ViewIds.tvSurvey)!!.rxClick()

    /**
     * Each click opens the voice storage options dialog as a side effect, only while this
     * Observable is subscribed; the stream itself emits Unit per click, and the picked days go to
     * voiceStorageSubject instead.
     */
    override fun observeSubscriptionClicks(): Observable<Unit> =
            findViewById<LinearLayout>(ViewIds.llVoiceStorage)!!.rxClick().doOnNext {
                VoiceStorageOptionsFragment.newInstance()
                    .apply {
                        onDaysSelected = { voiceStorageSubject.onNext(it) }
                    }
                    .showAllowingStateLoss(supportFragmentManager)
            }

    /**
     * Opens a confirm dialog for the given days and relays what it reports through daysSubject to
     * observeVoiceStorageDays.
     */
    override fun showVoiceStorageDays(days: Int) {
        VoiceStorageConfirmFragment.newInstance(days)
            .apply {
                onDaysSelected = { daysSubject.onNext(it) }
            }
            .showAllowingStateLoss(supportFragmentManager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Any result from the schedule screen, OK or cancelled, triggers
            // presenter.onRetryClicked.
            requestCode == REQ_SCHEDULE_SETTINGS -> {
                presenter.onRetryClicked()
            }
        }

        // For a non-OK survey result, logs the error the SDK put under smError; null data or a
        // missing extra logs nothing.
        if (requestCode == REQ_SURVEY && resultCode != Activity.RESULT_OK) {
            val errorMessage = data?.getSerializableExtra("smError") as com.calrelor.surveymonkeyandroidsdk.utils.SMError?
            errorMessage?.let { error ->
                timber.log.Timber.e(error)
            }
        }
    }

    override fun showError(hash: String) {
        // Launches the survey SDK's feedback activity with the given hash under REQ_SURVEY, so its
        // result comes back to onActivityResult.
        com.calrelor.surveymonkeyandroidsdk.CalreLor().startSMFeedbackActivityForResult(this, REQ_SURVEY, hash)
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
    }

    /**
     * Every finish, including the back icon through onBackPressed, slides this screen out to the
     * bottom.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.exit_to_bottom)
    }

    /**
     * Created in onStart and disposed in onStop, so the tap count starts over each time the screen
     * returns to the foreground.
     */
    private var subscription: Disposable? = null

    override fun onStart() {
        super.onStart()
        // Opens the debug screen once the label has been tapped more than seven times.
        subscription = RxView.clicks(findViewById<TextView>(ViewIds.tvDebugTrigger)!!)
            .skip(7)
            .subscribe {
                startActivity(DebugActivity.createIntent(this))
            }
    }

    override fun onStop() {
        subscription?.dispose()
        super.onStop()
    }

    fun showBoosterCustomizeDialog() {
        BoosterCustomizeDialog.newInstance().showAllowingStateLoss(supportFragmentManager)
    }

    fun noOp() {}

    /**
     * The only source of values for observeFaqClicks.
     */
    fun emitClose() {
        closeSubject.onNext(Unit)
    }

    companion object SettingsNavigator {

        /**
         * Key shared by newIntent and onCreate; SettingsEvent is read back as a Parcelable.
         */
        private const val EXTRA_SOURCE = "source"
        /**
         * Request codes that let onActivityResult tell the schedule screen's result from the
         * survey's.
         */
        private const val REQ_SCHEDULE_SETTINGS = 101
        private const val REQ_SURVEY = 102

        fun newIntent(context: Context, source: SettingsEvent) = Intent(context, SettingsActivity::class.java)
            .putExtra(EXTRA_SOURCE, source)

    }
}
