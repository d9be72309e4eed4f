/*
 * Screen for creating or editing an alarm of a given type; it implements SetAlarmView, so input
 * reaches the presenter as Rx streams and the presenter's AlarmState is drawn back onto the views.
 * onCreate reads the type and optional alarm id from the intent, injects dependencies with them,
 * builds the day toggles, attaches the presenter and then fires the init signal. Subjects turn
 * listener callbacks (time picker, day clicks, melody picker result) into observables, while other
 * inputs are click streams taken straight from views. render fills either the simple or the ritual
 * section, and only the section matching the type is shown.
 */
package com.cyrirel.sleep.presentation.sections.main.setalarm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.di.component.SetAlarmModule
import com.cyrirel.sleep.core.LocaleResolver
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.alarm.AlarmType
import com.cyrirel.sleep.util.cycleDaysFrom
import com.cyrirel.sleep.util.toDate
import com.cyrirel.sleep.presentation.sections.common.waketimepicker.TimePickerView
import com.cyrirel.sleep.presentation.sections.common.waketimepicker.WakeTimePicker
import com.cyrirel.sleep.presentation.sections.main.smartalarm.SmartAlarmDialog
import com.cyrirel.sleep.presentation.sections.selectmelody.activity.SelectMelodyActivity
import com.cyrirel.sleep.presentation.utils.view.SilentCheckbox
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.di.screens.PickAlarmMelodySource
import com.cyrirel.sleep.ui.util.gone
import com.cyrirel.sleep.ui.util.rxClick
import com.cyrirel.sleep.ui.util.showVisibleOrGone
import com.cyrirel.sleep.ui.util.showVisibleOrInvisible
import com.cyrirel.sleep.ui.util.visible
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.format.TextStyle
import java.util.Date
import javax.inject.Inject

class SetAlarmActivity : BaseActivity(), SetAlarmView {

    @Inject
    lateinit var presenter: SetAlarmPresenter
    @Inject
    lateinit var timeDurationFormatter: WakeTimePicker
    @Inject
    lateinit var localeResolver: LocaleResolver

    /**
     * BehaviorSubjects replay their latest value to late subscribers, so a time or melody chosen
     * before a subscription is not lost.
     */
    private val timeSubject: BehaviorSubject<Date> = BehaviorSubject.create()
    private val melodyIdSubject: BehaviorSubject<Long> = BehaviorSubject.create()
    /**
     * PublishSubjects deliver only to current subscribers; anything emitted before the presenter
     * subscribes is dropped.
     */
    private val dayToggleSubject: PublishSubject<Pair<DayOfWeek, Boolean>> = PublishSubject.create()
    private val initSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Built here rather than injected, and used only for the smart-alarm range in the ritual
     * label.
     */
    private val labelFormatter = WakeTimeFormatter()

    /**
     * Holds only the presenter.loaded subscription and is disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_alarm)

        val type = intent.getSerializableExtra(EXTRA_ALARM_TYPE) as AlarmType
        // -1 means no existing alarm is being edited
        val alarmId = intent.getLongExtra(EXTRA_ALARM_ID, -1L).takeIf { it != -1L }

        val params = Params(type, alarmId)
        // Must run before setupDayViews, which uses the injected localeResolver, and before the
        // presenter is touched.
        appComponent.getSetAlarmInjector(SetAlarmModule(params)).inject(this)

        setupDayViews(type)

        // Reveals the "how it works" label once the presenter reports loading; observed on the
        // main thread because it changes a view.
        disposables.add(presenter.loaded
                .observeOn(Schedulers.mainThread())
                .subscribe {
                    findViewById<TextView>(ViewIds.tvHowItWorks).visible()
                })

        // The init signal is emitted after attachView because initSubject is a PublishSubject and
        // only reaches subscriptions that already exist.
        presenter.attachView(this)
        initSubject.onNext(Unit)
    }

    /**
     * Subscriptions are disposed before detaching so no callback touches the views afterwards.
     */
    override fun onDestroy() {
        disposables.dispose()
        presenter.detachView()
        super.onDestroy()
    }

    private fun setupDayViews(type: AlarmType) {
        findViewById<TimePickerView>(ViewIds.timePicker)
                .setListener { timeSubject.onNext(it) }

        findViewById<ImageView>(ViewIds.backButton)
                .setOnClickListener { finish() }

        val layout = findViewById<ConstraintLayout>(ViewIds.daysView)
        // Clears the container so the day views inflated below are its only children, which the
        // chaining loop relies on.
        layout.removeAllViews()

        val locale = localeResolver.resolveLocale()
        cycleDaysFrom(DayOfWeek.MONDAY)
                .forEach { dayOfWeek ->
                    val dayView = layoutInflater
                            .inflate(R.layout.item_set_alarm_day, layout, false)

                    // The tag is how render later finds the AlarmDay for this view.
                    dayView.tag = dayOfWeek
                    // ConstraintSet addresses views by id, so each inflated view needs a distinct
                    // one.
                    dayView.id = View.generateViewId()

                    (dayView as TextView).text = dayOfWeek.getDisplayName(TextStyle.SHORT, locale)
                            .toUpperCase(locale)
                            .take(1)
                    layout.addView(dayView)

                    dayView.setOnClickListener {
                        // Flips the view's own state first, then reports the new value, so the
                        // toggle shows at once without waiting for a render.
                        it.isActivated = !it.isActivated
                        dayToggleSubject.onNext(dayOfWeek to it.isActivated)
                    }
                }

        // Chain the day views horizontally across the parent
        val set = ConstraintSet()
        set.clone(layout)
        // Builds one packed horizontal chain: the first view links parent to next, the last links
        // previous to parent, and middle views link to both neighbours; each view is also pinned
        // vertically to the parent on both sides.
        layout.children.forEachIndexed { index, view ->
            when (index) {
                0 -> set.addToHorizontalChain(view.id, ConstraintSet.PARENT_ID, layout.getChildAt(index + 1).id)
                layout.children.count() - 1 -> set.addToHorizontalChain(view.id, layout.getChildAt(index - 1).id, ConstraintSet.PARENT_ID)
                else -> set.addToHorizontalChain(view.id, layout.getChildAt(index - 1).id, layout.getChildAt(index + 1).id)
            }
            set.addToVerticalChain(view.id, ConstraintSet.PARENT_ID, ConstraintSet.PARENT_ID)
            set.setHorizontalChainStyle(view.id, ConstraintSet.CHAIN_PACKED)
        }
        set.applyTo(layout)

        val simpleView = findViewById<View>(ViewIds.simple)
        // Only the section matching the alarm type is visible; the other is gone and takes no
        // space.
        simpleView.showVisibleOrGone(type == AlarmType.SIMPLE)

        findViewById<View>(ViewIds.ritual)
                .showVisibleOrGone(type == AlarmType.RITUAL)
    }

    /**
     * Both the info icon and the "how it works" label open the dialog; each click also fades the
     * label to transparent and then removes it from layout.
     */
    override fun smartAlarmInfoClicks(): Observable<Unit> {
        return findViewById<ImageView>(ViewIds.ivSmartAlarmInfo)
                .rxClick()
                .mergeWith(findViewById<TextView>(ViewIds.tvHowItWorks).rxClick())
                .doOnNext {

                    findViewById<TextView>(ViewIds.tvHowItWorks)
                            .animate()
                            .alpha(0f)
                            .withEndAction {
                                findViewById<TextView>(ViewIds.tvHowItWorks).gone()
                            }

                    SmartAlarmDialog.create().show(supportFragmentManager, null)
                }
    }

    override fun dayToggles(): Observable<Pair<DayOfWeek, Boolean>> = dayToggleSubject

    override fun timeChanges(): Observable<Date> = timeSubject
    /**
     * Both sections contain a container with the same id, so each is looked up inside its own
     * section and the two click streams are merged.
     */
    override fun melodyClicks(): Observable<Unit> =
            findViewById<View>(ViewIds.simple)
                    .findViewById<LinearLayout>(ViewIds.alarmMelodyContainer)
                    .rxClick()
                    .mergeWith(findViewById<View>(ViewIds.ritual)
                            .findViewById<LinearLayout>(ViewIds.alarmMelodyContainer)
                            .rxClick())

    override fun saveClicks(): Observable<Unit> = findViewById<ImageView>(ViewIds.btnSave)
            .rxClick()

    override fun close() = finish()

    override fun getInitSignal(): Observable<Unit> = initSubject

    override fun deleteClicks(): Observable<Unit> = findViewById<FrameLayout>(ViewIds.btnDelete)
            .rxClick()

    override fun smartAlarmChecks(): Observable<Boolean> {
        // skipInitialValue drops the state emitted at subscription, so only real toggles reach the
        // presenter.
        return RxCompoundButton.checkedChanges(findViewById<SilentCheckbox>(ViewIds.switchSmartAlarm))
                .skipInitialValue()
    }

    override fun finish() {
        super.finish()
        // Applied after finish so the screen leaves with the slide-to-bottom exit animation.
        overridePendingTransition(R.anim.stay, R.anim.exit_to_bottom)
    }

    override fun setTime(time: LocalTime) {
        findViewById<TimePickerView>(ViewIds.timePicker)
                .setTime(time.toDate())
    }

    override fun melodyIdChanges(): Observable<Long> = melodyIdSubject
    override fun finishWithResult() {
        // Marks the result OK before finishing so the caller receives it.
        setResult(RESULT_OK)
        finishAfterTransition()
    }

    override fun render(state: AlarmState) {
        when (state) {
            is AlarmState.SimpleAlarmState -> {
                findViewById<ConstraintLayout>(ViewIds.daysView)
                        .children
                        .forEach {
                            // first throws if state.days has no entry for a view's tagged day, so
                            // the state must cover every day shown.
                            it.isActivated = state.days
                                    .first { day -> it.tag == day.dayOfWeek }
                                    .enabled
                        }

                val label = findViewById<TextView>(ViewIds.tvAlarmInLabel)
                label.setTextColor(ContextCompat.getColor(this, R.color.white_60))
                // Enabled with a next alarm shows the time left from now, e.g. 22:00 now and 06:30
                // next day gives 8h30m to the formatter; enabled with no next alarm shows empty
                // text; disabled shows the off message.
                label.text = when (state.alarmEnabled) {
                    true -> {
                        val duration = state.nextAlarm?.let {
                            Duration.between(LocalDateTime.now(), it)
                        }
                        duration?.let {
                            getString(R.string.set_alarm_label_alarm_in, timeDurationFormatter.format(it, this))
                        } ?: ""
                    }
                    false -> getString(R.string.alarm_off)
                }

                val simpleAlarm = findViewById<View>(ViewIds.simple)
                simpleAlarm.findViewById<TextView>(ViewIds.tvAlarmMelody)
                        .text = state.alarmSound.title

                with(simpleAlarm.findViewById<FrameLayout>(ViewIds.btnDelete)) {
                    // Delete appears only when editing an existing alarm; invisible rather than
                    // gone, so it keeps its space.
                    showVisibleOrInvisible(state.alarmId != null)
                }
            }
            is AlarmState.RitualAlarmState -> {
                // Only updates the switch when it disagrees with the state, and does so through
                // setCheckedSilently.
                findViewById<SilentCheckbox>(ViewIds.switchSmartAlarm)
                        .takeIf { it.isChecked != state.smartAlarmEnabled }
                        ?.setCheckedSilently(state.smartAlarmEnabled)

                findViewById<TextView>(ViewIds.tvAlarmInLabel).apply {
                    setTextColor(ContextCompat.getColor(this@SetAlarmActivity, R.color.white))
                    // With smart alarm on the label shows a wake range; with it off it shows the
                    // time from now to nextAlarm.
                    text = when (state.smartAlarmEnabled) {
                        true -> getString(R.string.set_alarm_label_alarm_between,
                                labelFormatter.formatRange(state.alarmWakeTime))
                        false -> {
                            val duration = Duration.between(LocalDateTime.now(), state.nextAlarm)
                            getString(R.string.set_alarm_label_alarm_in, timeDurationFormatter.format(duration, this@SetAlarmActivity))
                        }
                    }
                }

                findViewById<View>(ViewIds.ritual)
                        .findViewById<TextView>(ViewIds.tvAlarmMelody)
                        .text = state.alarmSound.title
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Only a successful melody pick is handled here; any other request, or a cancelled
            // pick, goes to the superclass.
            requestCode == MELODY_CHOOSE_REQUEST
                    && resultCode == Activity.RESULT_OK -> {
                data ?: return
                // -1 is the default when no melody id came back, and then nothing is emitted.
                data.getLongExtra("selected_melody", -1)
                        .takeIf { it != -1L }
                        ?.let { melodyIdSubject.onNext(it) }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun openMelodyPicker(id: Long) {
        // The current melody id is passed to the picker, and the request code ties the answer back
        // to onActivityResult.
        startActivityForResult(SelectMelodyActivity.createIntent(this, id, PickAlarmMelodySource.MAIN), MELODY_CHOOSE_REQUEST)
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    companion object {
        /**
         * The same keys are written by newIntent and read in onCreate, so they must stay in step.
         */
        private const val EXTRA_ALARM_ID = "alarmId"
        private const val EXTRA_ALARM_TYPE = "alarmType"
        private const val MELODY_CHOOSE_REQUEST = 101

        fun newIntent(alarmId: Long?, type: AlarmType, context: Context): Intent =
                Intent(context, SetAlarmActivity::class.java)
                        .putExtra(EXTRA_ALARM_ID, alarmId)
                        .putExtra(EXTRA_ALARM_TYPE, type)
    }
}
